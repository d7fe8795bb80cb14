/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), written for this project.
 * A bottom dialog with one NumberPicker wheel per enabled field (year, month, day, hour, minute, second),
 * each followed by its label, and "取消" / "确定" buttons. show(v) opens it at the current time;
 * 确定 reports the picked date with v, 取消 (or Back) reports a cancel.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and time picker dialog, made by its Builder.
 */
public class TimePickerView {

    /** Told the picked date (and the view show() was given), or that the picker was cancelled. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);

        void onTimeCancel();
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Dialog dialog;
    private View clickedView;
    private boolean answered;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /**
     * Opens the picker at the current time; the result is reported with this view.
     */
    public void show(View v) {
        clickedView = v;
        if (dialog == null) {
            dialog = buildDialog();
        }
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            int value = now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            wheels[i].setValue(value);
        }
        updateDays();
        answered = false;
        dialog.show();
    }

    private Dialog buildDialog() {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消");
        TextView confirm = button(context, "确定");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                        context.getResources().getDisplayMetrics()));
            }
            if (i < 2) {
                wheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
            }
            wheels[i] = wheel;
            if (builder.type[i]) {
                wheelRow.addView(wheel);
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                label.setTextColor(Color.DKGRAY);
                wheelRow.addView(label);
            }
        }
        root.addView(wheelRow);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
        confirm.setOnClickListener(view -> {
            answered = true;
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onTimeSelect(pickedDate(), clickedView);
            }
        });
        cancel.setOnClickListener(view -> dialog.cancel());
        dialog.setOnDismissListener(d -> {
            if (!answered) {
                answered = true;
                if (builder.listener != null) {
                    builder.listener.onTimeCancel();
                }
            }
        });
        return dialog;
    }

    private TextView button(Context context, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF057DFF);
        int pad = (int) (14 * density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /**
     * Keeps the day wheel within the picked month (e.g. 1..28 for February 2019).
     */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The wheels' date; hidden wheels keep the time the picker was opened at.
     */
    private Date pickedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return calendar.getTime();
    }

    /** Collects the picker's options. */
    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private int dividerColor = Color.LTGRAY;
        private int contentSize = 18;
        private int backgroundColor = Color.TRANSPARENT;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which wheels show: year, month, day, hour, minute, second.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Labels always follow their wheel here, whichever value is given.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * Text size of the wheels in sp (applied from Android 10, where NumberPicker allows it).
         */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /**
         * Colour of the window behind the picker.
         */
        public Builder setBackgroundId(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * The picker always opens as its own dialog window here; a null decor view means that as well.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
