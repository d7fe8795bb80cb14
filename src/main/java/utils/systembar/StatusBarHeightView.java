/*
 * A LinearLayout that reserves room for the system status bar. init reads the status bar height
 * from the platform dimension and the type from the use_type attribute. With type 0, onMeasure
 * makes the view exactly that tall. With type 1, the height is added as top padding and normal
 * measuring applies.
 */
package utils.systembar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cn.net.ixdevia.R;

public class StatusBarHeightView extends LinearLayout {
    private int statusBarHeight;
    /**
     * 使用的类型  0 该view 只占据状态栏高度的一条窄矩形区域
     *           1 一般的控件view，顶部留出状态栏高度的内边距，以防遮挡状态条的区域
     */
    private int type;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // The height comes from the framework's status_bar_height dimension. If the identifier is
        // not found (0) on KitKat or later, the field keeps its default of 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }


        // Without attributes, as when created in code, type stays at its default of 0, so the view
        // becomes a bar of status-bar height.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            type = typedArray.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            typedArray.recycle();
        }

        if (type == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Type 0 ignores the height spec: with a 72px status bar the view is 72px tall whatever
        // its parent allows, while its width follows the normal default sizing.
        if (type == 0) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
                    widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }

    }
}
