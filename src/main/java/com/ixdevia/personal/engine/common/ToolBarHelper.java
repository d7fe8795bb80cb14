package com.ixdevia.personal.engine.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixdevia.personal.engine.R;

/**
 * Puts a screen's layout under the shared toolbar (layout common_toolbar) and exposes the
 * toolbar's back button, title and right and left actions.
 */
public class ToolBarHelper {

    private final LinearLayout contentView;
    private final Toolbar toolBar;
    private final ToolHolder holder;

    public ToolBarHelper(Context context, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        toolBar = (Toolbar) inflater.inflate(R.layout.common_toolbar, contentView, false);
        contentView.addView(toolBar);
        View userView = inflater.inflate(layoutId, contentView, false);
        contentView.addView(userView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        holder = new ToolHolder(toolBar);
    }

    public Toolbar getToolBar() {
        return toolBar;
    }

    public ToolHolder getHolder() {
        return holder;
    }

    /**
     * The toolbar with the screen's layout below it.
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * The toolbar's views: back button, centred title, right action (hidden until a screen shows
     * it) and left cancel action (hidden too).
     */
    public static class ToolHolder {
        public LinearLayout back;
        public TextView toolbarTitle;
        public LinearLayout headSure;
        public TextView headRgithtTv;
        public TextView headLeftCancel;

        ToolHolder(View view) {
            back = view.findViewById(R.id.tool_back);
            toolbarTitle = view.findViewById(R.id.tool_title);
            headSure = view.findViewById(R.id.head_sure);
            headRgithtTv = view.findViewById(R.id.head_rgitht_tv);
            headLeftCancel = view.findViewById(R.id.head_left_cancel);
        }
    }
}
