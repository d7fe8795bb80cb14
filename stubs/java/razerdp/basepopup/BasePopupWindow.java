/*
 * Stand-in for BasePopup 2.x (razerdp.basepopup), written for this project.
 * Shows the subclass's content view in a real android.widget.PopupWindow over a dimmed backdrop:
 * with an anchor, as a drop-down under it (the backdrop starts below the anchor); without one,
 * over the whole window at the popup gravity. A tap on the backdrop or Back closes it. The show
 * animation plays on the content; closing is immediate.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: subclasses build their content in onCreateContentView().
 */
public abstract class BasePopupWindow {

    /** Told when the popup has closed. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    private final Context context;
    private final FrameLayout backdrop;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = context;
        backdrop = new FrameLayout(context);
        backdrop.setBackground(new ColorDrawable(0x99000000));
        backdrop.setOnClickListener(v -> dismiss());
        contentView = onCreateContentView();
        // Taps on the content stay in the content instead of reaching the backdrop.
        contentView.setClickable(true);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT,
                params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        backdrop.addView(contentView, frameParams);
        popupWindow = new PopupWindow(backdrop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    /**
     * The context the popup was made with (usable in onCreateContentView).
     */
    protected Context getContext() {
        return context;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Inflates a layout for the content, keeping its layout_width/height.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * True: the dimmed backdrop covers only the area below the anchor (the anchor stays visible).
     * Anchored popups always drop down below their anchor here, so this keeps that.
     */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
        return this;
    }

    /**
     * Shows over the whole window of the popup's activity, placed by the popup gravity.
     */
    public void showPopupWindow() {
        Activity activity = activity();
        if (activity == null || isShowing()) {
            return;
        }
        place(gravity);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        animateIn();
    }

    /**
     * Shows as a drop-down below the anchor view.
     */
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            return;
        }
        place(Gravity.TOP);
        popupWindow.showAsDropDown(anchor, 0, 0);
        animateIn();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean animateDismiss) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * A vertical slide in units of the content's own height, e.g. (1, 0) slides up from below.
     */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    private void place(int contentGravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = contentGravity;
        contentView.setLayoutParams(params);
    }

    private void animateIn() {
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    private Activity activity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
