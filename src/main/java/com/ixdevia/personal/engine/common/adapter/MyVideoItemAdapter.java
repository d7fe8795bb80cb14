/*
 * Binds MyVideoItem entries to item_my_video rows through a ViewHolder stored as the row's tag.
 * Each bind fills the title, author and creation date and hides the delete view. It maps
 * reviewed_status_id through the Constant.REVIEWEDSTATUS values to a label and colour, shows the
 * cover only when a path is present, and makes the row open WebViewActivity. The detail address is
 * built from Config.apiUri and the video id when the row is tapped, not when it is bound.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.MyVideoItem;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;

import java.util.List;

/**
 * The videos of one of my video series, in the item_my_video layout: title, author, date, review
 * status and cover. A tap opens the video's H5 detail page.
 */
public class MyVideoItemAdapter extends BaseAdapter {
    private Context context;
    private List<MyVideoItem> items;
    private LayoutInflater inflater;

    public MyVideoItemAdapter(Context context, List<MyVideoItem> items) {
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_my_video, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Final so that the click lambda can capture it. Each bind sets a new listener, so a
        // recycled row opens the video it now shows.
        final MyVideoItem item = items.get(position);
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvName.setText(item.getUser_name());
        viewHolder.tvTime.setText(item.getDate_created_str());
        // The series screen has no delete action.
        viewHolder.tvDel.setVisibility(View.GONE);
        int reviewed_status_id = item.getReviewed_status_id();
        // The labels read under review in blue, passed in the shallow text colour, and not passed
        // in red.
        if (reviewed_status_id == Constant.REVIEWEDSTATUS.in_review) {
            viewHolder.tvStatus.setText("审核中");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.blue_text));
        } else if (reviewed_status_id == Constant.REVIEWEDSTATUS.in_common) {
            viewHolder.tvStatus.setText("已通过");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.textshallow2));
        } else if (reviewed_status_id == Constant.REVIEWEDSTATUS.reject) {
            viewHolder.tvStatus.setText("未通过");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.status_red_color));
        }
        // Hidden when the path is empty and made visible otherwise, so a recycled row that hid its
        // image shows it again for a video with a cover. Covers are loaded from Config.videoUrl,
        // not picUrl.
        if (StringUtil.NullOrKong(item.getCover_path())) {
            viewHolder.videoImage.setVisibility(View.GONE);
        } else {
            viewHolder.videoImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(Config.videoUrl + item.getCover_path()).into(viewHolder.videoImage);
        }
        // Title and url go to WebViewActivity as extras. For example, video id 42 opens
        // Config.apiUri followed by /appvideo/detail/42 under the title 视频详情.
        viewHolder.content.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "视频详情");
            bundle.putString("url", Config.apiUri + "/appvideo/detail/" + item.getVideo_id());
            context.startActivity(new Intent(context, WebViewActivity.class).putExtras(bundle));
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvStatus;
        TextView tvDel;
        ImageView videoImage;
        /**
         * The row's clickable area that opens the detail page.
         */
        View content;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.video_tv_title);
            tvName = view.findViewById(R.id.video_tv_name);
            tvTime = view.findViewById(R.id.video_tv_time);
            tvStatus = view.findViewById(R.id.tv_status);
            tvDel = view.findViewById(R.id.tv_del);
            videoImage = view.findViewById(R.id.video_image);
            content = view.findViewById(R.id.content);
        }
    }
}
