/*
 * Sets itself as the touch and layout listener of one ImageView and switches that view to matrix
 * scaling. The state lives in two matrices: baseMatrix fits the drawable into the padded content
 * area, and suppMatrix collects pinch, double-tap and drag changes on top of it. Each gesture
 * edits suppMatrix and then calls applyMatrix, which pulls the picture back within bounds and
 * gives the view baseMatrix followed by suppMatrix. update resets both matrices and fits again; it
 * runs when the view's size changes and, for a ZoomImageView, whenever that view gets a new
 * drawable.
 */
package view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import view.ZoomImageView;

/**
 * Makes an ImageView zoomable: the picture is fitted centred, pinch zooms it from 1x to 3x, a
 * double tap switches between 1x and 2x, a drag moves a zoomed picture within its edges and a
 * single tap is passed on as the view's click.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * These scales are of suppMatrix, so 1 means the fitted size; pinch stays within 1 to 3 and a
     * double tap moves between 1 and 2.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;

    /** Fits the picture into the view. */
    private final Matrix baseMatrix = new Matrix();

    /** The user's zoom and drag on top of the fit. */
    private final Matrix suppMatrix = new Matrix();

    /**
     * Scratch matrix, rebuilt as baseMatrix then suppMatrix on each applyMatrix and passed to
     * setImageMatrix.
     */
    private final Matrix drawMatrix = new Matrix();

    private final ScaleGestureDetector scaleDetector;

    private final GestureDetector gestureDetector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // An ImageView uses its image matrix only with ScaleType.MATRIX, so without this line the
        // matrices would not show.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // A ZoomImageView calls update from setImageDrawable, so a new picture is fitted again and
        // its zoom dropped.
        if (imageView instanceof ZoomImageView) {
            ((ZoomImageView) imageView).setAttacher(this);
        }
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the product, then rescales by what is left: at scale 2.5 a factor of 1.4
                // would give 3.5, so target is 3 and the factor applied becomes 1.2.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored while a pinch is running, so a two-finger pinch does not also
                // pan the picture.
                if (!scaleDetector.isInProgress()) {
                    // Scroll distances are old position minus new, so they are negated to make the
                    // picture follow the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return imageView.performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below 2 goes to 2, anything else back to 1: a pinched 2.5 drops to 1 and 1.5
                // rises to 2; scaling about the tap point keeps that point still.
                float target = scale < MID_SCALE ? MID_SCALE : MIN_SCALE;
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Fits the current picture into the view again and drops any zoom.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, a drawable with no intrinsic width, or a view not yet laid out,
        // baseMatrix stays identity; applyMatrix still runs.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && viewWidth > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio: a 2000 by 1000 picture in a 1000 by 1000 area scales
            // by 0.5 to 1000 by 500 and sits 250 down.
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits, so a move at the same size keeps the zoom; the first layout
        // counts, since the old bounds are all zero.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only scales and translations are ever posted to suppMatrix, so its x scale is the zoom
        // relative to the fit.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the picture centred where it is smaller than the view and its edges at the view's
     * edges where it is larger, then shows it.
     */
    private void applyMatrix() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Narrower than the area: centre it, so 800 wide with left 50 in 1000 gives dx 50.
            // Wider: close a gap, so left at 100 gives dx -100 and right at 900 gives dx 100.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction goes into suppMatrix so the next gesture starts from the clamped
            // place.
            suppMatrix.postTranslate(dx, dy);
        }
        // Rebuilt after the correction; with no drawable this still passes baseMatrix and
        // suppMatrix to the view.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
