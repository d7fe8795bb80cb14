/*
 * Caches each row's child views by id so that findViewById runs once per id per holder. Every
 * setter finds its view through that cache, changes one property and returns the holder, so calls
 * can be chained. Image setters pass loading to Glide with the row's context. setImageResource
 * first clears any Glide request on the view, so a pending network result cannot replace the local
 * resource afterwards.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Row holder of CommonAdapter: finds the row's views by id once and sets their text, images,
 * visibility and clicks. Network images load with Glide.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views found so far, keyed by view id. There is one map per holder, and it stays valid while
     * the holder is rebound to other positions of the same layout.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Checks the cache first, then falls back to findViewById and stores what it finds. The cast
     * is unchecked: the caller's variable type picks V. Asking for a TextView on an ImageView id
     * therefore fails with ClassCastException in the calling setter.
     */
    @SuppressWarnings("unchecked")
    private <V extends View> V view(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = view(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextSpan(int viewId, CharSequence text) {
        TextView view = view(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = view(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = view(viewId);
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    /**
     * Shows the view, or removes it from the layout (GONE).
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        view(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        view(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        view(viewId).setTag(tag);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        view(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setParams(int viewId, ViewGroup.LayoutParams params) {
        view(viewId).setLayoutParams(params);
        return this;
    }

    /**
     * Shows comma-separated tags, for example "a,b" as the labels a and b.
     */
    public ViewHolder setLabel(int viewId, String tags) {
        LabelsView view = view(viewId);
        // Handled apart because "".split(",") yields one empty string, which would show as one
        // blank label.
        if (tags.isEmpty()) {
            view.setLabels(new ArrayList<String>());
            return this;
        }
        // split keeps inner empty parts and drops trailing ones. "a,,b" gives three labels with a
        // blank middle one, and "a,b," gives two.
        view.setLabels(Arrays.asList(tags.split(",")));
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = view(viewId);
        // Cancels any Glide load still bound to this view. Otherwise it could finish later and
        // overwrite the resource set on the next line.
        Glide.with(itemView.getContext()).clear(view);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setCricleImageResource(int viewId, int resId) {
        return setImageResource(viewId, resId);
    }

    /**
     * Loads url, showing placeholderRes while it loads and when it fails.
     */
    public ViewHolder setAllImageFromNet(int viewId, String url, int placeholderRes) {
        ImageView view = view(viewId);
        // The error image is the placeholder too, so a failed load leaves the placeholder on
        // screen.
        Glide.with(itemView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(view);
        return this;
    }

    /**
     * Loads url cropped to a circle.
     */
    public ViewHolder setCricleImageFromNet(int viewId, String url) {
        ImageView view = view(viewId);
        Glide.with(itemView.getContext()).load(url)
                .apply(RequestOptions.circleCropTransform().dontAnimate())
                .into(view);
        return this;
    }

    public ViewHolder setFileImage(int viewId, File file) {
        ImageView view = view(viewId);
        Glide.with(itemView.getContext()).load(file).into(view);
        return this;
    }
}
