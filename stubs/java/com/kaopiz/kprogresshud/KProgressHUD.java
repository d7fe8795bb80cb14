/*
 * Stand-in for KProgressHUD (com.kaopiz.kprogresshud), written for this project.
 * A small dialog with a dark rounded box holding a spinner (or a custom view) and a label.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress heads-up display; setters may be called before or while it shows.
 */
public class KProgressHUD {

    /** What the HUD shows when no custom view is set. */
    public enum Style {
        /**
         * Only the indeterminate spinner exists in this stub, unlike KProgressHUD, which also
         * offers determinate pie, annular and bar styles.
         */
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Dialog dialog;
    private FrameLayout indicator;
    private TextView labelView;
    private View customView;
    private String label;
    private boolean cancellable;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // The style argument is ignored and the spinner is always restored, unlike KProgressHUD,
        // which builds the indicator that matches the given style.
        customView = null;
        updateIndicator();
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            labelView.setText(label);
            labelView.setVisibility(label == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        if (dialog != null) {
            dialog.setCancelable(cancellable);
        }
        return this;
    }

    public KProgressHUD setCustomView(View view) {
        customView = view;
        updateIndicator();
        return this;
    }

    public KProgressHUD show() {
        if (dialog == null) {
            build();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void build() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        indicator = new FrameLayout(context);
        box.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setPadding(0, (int) (8 * density), 0, 0);
        box.addView(labelView);
        setLabel(label);
        updateIndicator();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancellable);
    }

    private void updateIndicator() {
        if (indicator == null) {
            return;
        }
        indicator.removeAllViews();
        View view = customView;
        if (view == null) {
            ProgressBar spinner = new ProgressBar(context);
            spinner.setIndeterminate(true);
            view = spinner;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        indicator.addView(view);
    }
}
