/*
 * Stand-in for ZXingLite 1.x (com.king.zxing), written for this project.
 * The scan frame drawn over the camera preview: a dimmed surround, a centred square frame with
 * corner marks and a scan line across its middle.
 */
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Viewfinder overlay of the capture screen.
 */
public class ViewfinderView extends View {

    private final Paint mask = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x60000000);
        frame.setColor(Color.GREEN);
        frame.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int size = Math.min(width, height) * 3 / 5;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;
        canvas.drawRect(0, 0, width, top, mask);
        canvas.drawRect(0, top, left, bottom, mask);
        canvas.drawRect(right, top, width, bottom, mask);
        canvas.drawRect(0, bottom, width, height, mask);
        float corner = size / 8f;
        canvas.drawLine(left, top, left + corner, top, frame);
        canvas.drawLine(left, top, left, top + corner, frame);
        canvas.drawLine(right, top, right - corner, top, frame);
        canvas.drawLine(right, top, right, top + corner, frame);
        canvas.drawLine(left, bottom, left + corner, bottom, frame);
        canvas.drawLine(left, bottom, left, bottom - corner, frame);
        canvas.drawLine(right, bottom, right - corner, bottom, frame);
        canvas.drawLine(right, bottom, right, bottom - corner, frame);
        canvas.drawLine(left + corner, (top + bottom) / 2f, right - corner, (top + bottom) / 2f, frame);
    }
}
