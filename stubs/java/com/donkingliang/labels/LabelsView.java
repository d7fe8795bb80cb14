/*
 * Stand-in for LabelsView (com.donkingliang.labels), written for this project.
 * Shows text labels as rounded tags that wrap onto new lines. By default a tap selects one label
 * (tapping it again clears it); android:choiceMode="none" in the layout makes the labels display-only,
 * "multipleChoice" lets several be selected.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapping row of selectable text labels.
 */
public class LabelsView extends ViewGroup {

    private static final int CHOICE_NONE = 0;
    private static final int CHOICE_MULTIPLE = 2;
    private static final int SELECTED_COLOR = 0xFF3F7FE5;

    private final List<String> labels = new ArrayList<>();
    private final int spacing;
    private final int choiceMode;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
        // The selection mode is read from the platform choiceMode attribute, unlike LabelsView,
        // which takes it from its own selectType attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.choiceMode});
        choiceMode = a.getInt(0, 1);
        a.recycle();
    }

    /**
     * Shows these labels, nothing selected.
     */
    public void setLabels(List<String> data) {
        labels.clear();
        removeAllViews();
        if (data == null) {
            return;
        }
        labels.addAll(data);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < data.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(data.get(i));
            // Text size and padding here, and the colours and corner radius in showSelected, are
            // fixed, whereas LabelsView takes them from its own layout attributes such as
            // labelTextSize and labelBackground.
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
            if (choiceMode != CHOICE_NONE) {
                label.setOnClickListener(this::onLabelClick);
            }
            addView(label);
            showSelected(label, false);
        }
    }

    /**
     * Selects the labels at these positions, clearing the others.
     */
    public void setSelects(int... positions) {
        for (int i = 0; i < getChildCount(); i++) {
            showSelected(getChildAt(i), false);
        }
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                showSelected(getChildAt(position), true);
            }
        }
    }

    /**
     * The texts of the selected labels, in label order.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add((T) labels.get(i));
            }
        }
        return selected;
    }

    private void onLabelClick(View label) {
        boolean select = !label.isSelected();
        if (select && choiceMode != CHOICE_MULTIPLE) {
            for (int i = 0; i < getChildCount(); i++) {
                showSelected(getChildAt(i), false);
            }
        }
        showSelected(label, select);
    }

    private void showSelected(View view, boolean selected) {
        float density = getResources().getDisplayMetrics().density;
        view.setSelected(selected);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(12 * density);
        background.setStroke((int) density, selected ? SELECTED_COLOR : Color.LTGRAY);
        background.setColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
        view.setBackground(background);
        ((TextView) view).setTextColor(selected ? Color.WHITE : Color.DKGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
