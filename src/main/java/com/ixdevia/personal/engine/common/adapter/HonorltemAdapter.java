/*
 * Binds UserHonorStr items to item_view_honor rows. The found views are kept in a ViewHolder
 * stored as the row's tag, so a recycled row skips findViewById. Each bind sets the honour name
 * and award date. It then either loads the certificate from Config.picUrl plus its path and sends
 * taps to the OnImageClick callback, or clears the image.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.request.UserHonorStr;

import java.util.List;

/**
 * 荣誉奖项: lists the user's honours with their award date and certificate image; a tap on the
 * image hands its full URL to the OnImageClick listener.
 */
public class HonorltemAdapter extends BaseAdapter {
    private List<UserHonorStr> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The callback type belongs to EducationltemAdapter, so the same handler type serves both
     * adapters. It has to be set before a row with a certificate is tapped.
     */
    private EducationltemAdapter.OnImageClick onImageClick;

    public HonorltemAdapter(Context context, List<UserHonorStr> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnImageClick(EducationltemAdapter.OnImageClick onImageClick) {
        this.onImageClick = onImageClick;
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
            convertView = inflater.inflate(R.layout.item_view_honor, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        UserHonorStr data = items.get(position);
        viewHolder.tvHonorName.setText(data.getHonor_name());
        viewHolder.tvTime.setText(data.getDate_award_str());
        // With a certificate path of, say, x.jpg, Config.picUrl followed by x.jpg is both loaded
        // and passed to imageClick.
        if (!StringUtil.NullOrKong(data.getCertificate_path())) {
            final String image = Config.picUrl + data.getCertificate_path();
            Glide.with(context).load(image).into(viewHolder.imageCard);
            viewHolder.imageCard.setOnClickListener(v -> onImageClick.imageClick(image));
        } else {
            // Clearing cancels any load still pending on a recycled view, and removing the
            // listener keeps a tap from sending the previous row's image.
            Glide.with(context).clear(viewHolder.imageCard);
            viewHolder.imageCard.setImageResource(R.color.gray);
            viewHolder.imageCard.setOnClickListener(null);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvHonorName;
        TextView tvTime;
        ImageView imageCard;

        ViewHolder(View view) {
            tvHonorName = view.findViewById(R.id.tv_honor_name);
            tvTime = view.findViewById(R.id.tv_time);
            imageCard = view.findViewById(R.id.image_card);
        }
    }
}
