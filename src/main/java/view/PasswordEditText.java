/*
 * An EditText for passwords with a left icon, a tappable right icon that toggles masking, a custom
 * cursor, a hint and an optional underline, all read from SuperEditText styleable attributes. init
 * reads the attributes once and sets up the drawables and paint. Text changes, focus changes and
 * touch releases refresh the right icon from mbDisplayFlg, and onDraw paints the underline after
 * the normal text drawing.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import cn.net.ixdevia.R;

import java.lang.reflect.Field;

/**
 *Description: EditText的扩展类，有左、右图标显示，密码可见与不可见的功能，
 * 底部下划线是否显示以及颜色
 */
public class PasswordEditText extends AppCompatEditText {

    /**ic_left是左方图标Drawable对象*/
    private Drawable ic_left;
    /**ic_left_resID是左方图标资源的id*/
    private int ic_left_resID;

    /**
     * Passed to setBounds as left, top, right and bottom, so left_width and left_height act as
     * edges rather than sizes; the defaults 0, 0, 48, 48 give a 48 by 48 icon.
     */
    private int left_x;
    private int left_y;
    private int left_width;
    private int left_height;

    /**ic_right_click是右方"密码不可见"图标Drawable对象*/
    private Drawable ic_right_click;
    /**ic_right_unclick是右方"密码可见"图标Drawable对象*/
    private Drawable ic_right_unclick;
    /**ic_rightClickResID是右方"密码不可见"图标资源的id*/
    private int ic_rightClickResID;
    /**ic_rightUnClickResID是右方"密码可见"图标资源的id*/
    private int ic_rightUnClickResID;

    /**
     * Used the same way for both right icons; the defaults 0, 0, 25, 25 give 25 by 25.
     */
    private int right_x;
    private int right_y;
    private int right_width;
    private int right_height;

    /**mbDisplayFlg表示密码当前是否可见*/
    private boolean mbDisplayFlg = false;

    /**cursor是cursor光标资源的id*/
    private int cursor;

    private boolean lineVisible = true;
    private int lineColor;

    /**定义变量color_2，代表启动后底部线（当前属性：lineColor）与提示（当前属性：editText_hintID）字体的颜色*/
    private int color_2;

    /**
     * Subtracted from the measured height to get the underline's y; 0 by default.
     */
    private int linePosition;
    private Paint mPaint;

    private boolean icLeftVisible = true;

    /**editText_hintID是编辑栏提示语资源的id*/
    private int editText_hintID;

    /**
     * Without attributes, init falls back to the default icons, paint and hint.
     */
    public PasswordEditText(Context context) {

        super(context);
        init(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs);

    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        // The array is recycled at the end of init, after every attribute has been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperEditText);

        /**读取ic_left资源图片,设置左边图标*/
        left_x = ta.getInteger(R.styleable.SuperEditText_left_x,0);
        left_y = ta.getInteger(R.styleable.SuperEditText_left_y,0);
        left_width = ta.getInteger(R.styleable.SuperEditText_left_width, 48);
        left_height = ta.getInteger(R.styleable.SuperEditText_left_height, 48);
        ic_left_resID = ta.getResourceId(R.styleable.SuperEditText_ic_left, R.drawable.icon_password);

        ic_left = getResources().getDrawable(ic_left_resID);
        ic_left.setBounds(left_x, left_y, left_width, left_height);

        /**读取ic_right资源图片,设置右边图标*/
        ic_rightClickResID = ta.getResourceId(R.styleable.SuperEditText_ic_right_click, R.drawable.icon_notsee);
        ic_rightUnClickResID = ta.getResourceId(R.styleable.SuperEditText_ic_right_unclick, R.drawable.icon_cansee);

        ic_right_click = getResources().getDrawable(ic_rightClickResID);
        ic_right_unclick = getResources().getDrawable(ic_rightUnClickResID);

        right_x = ta.getInteger(R.styleable.SuperEditText_right_x,0);
        right_y = ta.getInteger(R.styleable.SuperEditText_right_y,0);
        right_width = ta.getInteger(R.styleable.SuperEditText_right_width, 25);
        right_height = ta.getInteger(R.styleable.SuperEditText_right_height, 25);

        // Both right icons get the same bounds, so swapping them in setPasswordIconVisible keeps
        // the space reserved next to the text unchanged.
        ic_right_click.setBounds(right_x, right_y, right_width, right_height);
        ic_right_unclick.setBounds(right_x, right_y, right_width, right_height);

        //是否显示左边图标
        icLeftVisible = ta.getBoolean(R.styleable.SuperEditText_icLeftVisible, true);
        if (icLeftVisible){
            // setCompoundDrawables uses the bounds set above. It starts with ic_right_click
            // because mbDisplayFlg starts false.
            setCompoundDrawables(ic_left, null, ic_right_click, null);
        } else {
            setCompoundDrawables(null, null, ic_right_click, null);
        }
        cursor = ta.getResourceId(R.styleable.SuperEditText_cursor, R.drawable.cursor);
        //将获取到的光标资源设置到输入框中，光标资源是TextView的私有成员变量
        try {
            //通过反射获取TextView的私有成员变量mCursorDrawableRes
            Field mCursor = TextView.class.getDeclaredField("mCursorDrawableRes");
            //将不可访问的变成可以访问
            mCursor.setAccessible(true);
            //设置到TextView里
            mCursor.set(this, cursor);
        } catch (Exception e) {
            // If the field cannot be found or set, the exception is only printed and the platform
            // cursor stays.
            e.printStackTrace();
        }

        /**获取下换线
         */
        mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        lineVisible = ta.getBoolean(R.styleable.SuperEditText_lineVisible, true);

        lineColor = context.getResources().getColor(R.color.colorPartingline);
        // The attribute editLineColor overrides the colorPartingline default.
        lineColor = ta.getColor(R.styleable.SuperEditText_editLineColor,lineColor);

        // onDraw reapplies color_2 to the paint and the hint on every frame, so it is the value
        // that decides both colors.
        color_2 = lineColor;
        mPaint.setColor(color_2);
        setHintTextColor(color_2);
        linePosition = ta.getInteger(R.styleable.SuperEditText_lineEditPosition, 0);

        /**设置背景为空，为了让获取的下划线生效
         */
        setBackground(null);

        /**设置输入框提示语，默认使用hint_password*/
        editText_hintID = ta.getResourceId(R.styleable.SuperEditText_editText_hint, R.string.hint_password);
        setHint(editText_hintID);
        ta.recycle();

        //设置图标位置与输入文本间的距离
        setCompoundDrawablePadding(10);

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Every text change redraws the icons from mbDisplayFlg.
        setPasswordIconVisible(mbDisplayFlg, hasFocus());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setPasswordIconVisible(mbDisplayFlg, hasFocus());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the release is checked, and only along x: the hit strip is the right icon's bounds
        // width, ending at the right padding edge. With width 300, paddingRight 10 and an icon 25
        // wide, x from 265 to 290 toggles. HideReturnsTransformationMethod shows plain text, and
        // PasswordTransformationMethod masks it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (ic_right_click != null &&
                    (event.getX() <= (getWidth() - getPaddingRight())) &&
                    (event.getX() >= (getWidth() - getPaddingRight() - ic_right_click.getBounds().width()))) {
                if (!mbDisplayFlg){
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mbDisplayFlg = !mbDisplayFlg;
            }
            // The icon refresh happens on every release, even outside the strip.
            setPasswordIconVisible(mbDisplayFlg, hasFocus());
        }

        // The event still reaches the superclass, so normal cursor placement and focus handling
        // continue.
        return super.onTouchEvent(event);
    }

    private void setPasswordIconVisible(boolean inputEndFlg, boolean focused) {

        // When the text is visible, the right icon shows ic_right_unclick; otherwise it shows
        // ic_right_click.
        setCompoundDrawables(icLeftVisible ? ic_left : null,
                null,
                inputEndFlg ? ic_right_unclick : ic_right_click, null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        mPaint.setColor(color_2);
        setHintTextColor(color_2);
        if (lineVisible) {
            // The canvas is already shifted by the horizontal scroll, so the line runs from 0 to
            // width plus scrollX to cover the visible area; with scrollX 40 and width 300 it spans
            // 0 to 340, covering the visible range 40 to 340.
            int scrollX = getScrollX();
            int width = getMeasuredWidth();
            canvas.drawLine(0, getMeasuredHeight() - linePosition, width + scrollX, getMeasuredHeight() - linePosition, mPaint);
        }
    }
}
