/*
 * Stand-in for BasePopup 2.x (razerdp.widget), written for this project.
 * A BasePopupWindow whose content is a layout given by id; made by QuickPopupBuilder.
 */
package razerdp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup showing one inflated layout.
 */
public class QuickPopup extends BasePopupWindow {

    private FrameLayout holder;

    public QuickPopup(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, holder, true);
    }

    @Override
    public View onCreateContentView() {
        // Runs inside super(): the layout is inflated into this holder right after.
        holder = new FrameLayout(getContext());
        holder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }
}
