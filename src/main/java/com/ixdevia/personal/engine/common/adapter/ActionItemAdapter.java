/*
 * Shows each ActivityItem as a list row with its picture, a title led by a coloured
 * registration-status label, and its registration date range. getView inflates item_learn_action
 * only when no recycled view is passed, and keeps a ViewHolder in the view's tag so later calls
 * reuse the bound child views. The adapter keeps the list reference it was given, so getCount
 * follows that list's current size.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.data.model.ActivityItem;

import java.util.List;

public class ActionItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ActivityItem> items;

    public ActionItemAdapter(Context context,List<ActivityItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The tag cast relies on every view this adapter inflates getting its holder as tag in the
        // else branch.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_learn_action, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ActivityItem temp = items.get(position);
        // Blue is the default label background, kept for status 1, 3 and any other value; only
        // status 2 switches to orange. For example, status 2 gives " 报名中 " (5 chars), so the spans
        // cover indices 0 to 4 and the title after them stays unstyled.
        BackgroundColorSpan colorSpan = new BackgroundColorSpan(Color.parseColor("#5A96DC"));
        String statusString = " 报名未开始 ";
        switch (temp.getActivity_status()) {
            case 1:
                statusString = " 报名未开始 ";
                break;
            case 2:
                statusString = " 报名中 ";
                colorSpan = new BackgroundColorSpan(Color.parseColor("#F5A623"));
                break;
            case 3:
                statusString = " 报名已结束 ";
                break;
            default:
                break;
        }
        // The label already has a space at each end; the extra " " falls outside the span range
        // set below, leaving an uncoloured gap before the title.
        String title = statusString + " " + temp.getTitle();
        SpannableString s = new SpannableString(title);
        // highlight only the status label in front of the title
        s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0,
                statusString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(colorSpan, 0, statusString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tvLernTitle.setText(s);
        // The image address is Config.picUrl with the item's image path appended unchanged.
        Glide.with(context).load(Config.picUrl + temp.getImage_path()).into(viewHolder.itemLearnPic);
        viewHolder.itemLearningTime.setText("报名时间：" + temp.getDate_join_from_str() + "-" + temp.getDate_join_to_str());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_learn_pic)
        ImageView itemLearnPic;
        @BindView(R.id.tv_lern_title)
        TextView tvLernTitle;
        @BindView(R.id.item_learning_time)
        TextView itemLearningTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
