/*
 * A ListView whose only change is in measurement: it replaces the incoming height spec so the list
 * sizes itself to all of its rows.
 */
package view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.RequiresApi;

public class NoScrollListview extends ListView {

    public NoScrollListview(Context context) {

        super(context);

    }

    public NoScrollListview(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    public NoScrollListview(Context context, AttributeSet attrs) {

        super(context, attrs);

    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NoScrollListview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, whose top two bits
        // hold the mode. With AT_MOST, ListView measures every row and reports their total height,
        // ignoring the parent's own height limit.
        int h = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, h);

    }
}
