/*
 * Feeds a user's education entries to a list, one row per UserEducationStr showing school, date
 * range, major, education, degree, language, language level and a certificate image. getView keeps
 * a ViewHolder in each row's tag so recycled rows skip the view lookups, and it rebinds every
 * field on each call. A tap on a certificate is passed to the OnImageClick given through
 * setOnImageClick, which must be set before any row with a certificate can be tapped.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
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
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.request.UserEducationStr;

import java.util.List;

/**
 * 教育背景
 */

public class EducationltemAdapter extends BaseAdapter {
    private List<UserEducationStr> items;
    private Context context;
    private LayoutInflater inflater;

    public EducationltemAdapter(Context context, List<UserEducationStr> items) {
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
        // Every row reports id 0, so ids do not identify entries.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_view_education, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Declared final so the row's data can be referenced from inner code in this method.
        final UserEducationStr data = items.get(position);
        viewHolder.tvCompanyName.setText(data.getSchool_name());
        String end = data.getDate_to_str();
        // When NullOrKong reports the end date absent, the range reads as ongoing, e.g. a start of
        // "2015.09" gives "2015.09-至今".
        if (StringUtil.NullOrKong(end)) {
            end = "至今";
        }
        viewHolder.tvTime.setText(data.getDate_from_str() + "-" + end);
        viewHolder.itemEducationMajor.setText(data.getMajor());
        viewHolder.itemEducationPossi.setText(data.getEducation_name());
        viewHolder.itemEducationPosition.setText(data.getDegree_name());
        viewHolder.itemEducationLanguage.setText(data.getLanguage_name());
        viewHolder.itemEducationLanguageLevel.setText(data.getLanguage_level_name());

        // With a certificate path, the image is loaded and tapping it reports the full URL.
        if (!StringUtil.NullOrKong(data.getCertificate_path())) {
            Glide.with(context).load(Config.picUrl + data.getCertificate_path()).into(viewHolder.imageCard);
            // The full URL is captured in a final local so the click listener hands the same
            // string that was loaded.
            final String image = Config.picUrl + data.getCertificate_path();
            viewHolder.imageCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the listener field at click time, so a listener set after binding is
                    // still used.
                    onImageClick.imageClick(image);
                }
            });
        } else {
            // Without a certificate, the pending load is cancelled, a gray fill is shown and the
            // click is removed. Without this, a recycled row would keep the previous entry's image
            // and open its URL.
            Glide.with(context).clear(viewHolder.imageCard);
            viewHolder.imageCard.setImageResource(R.color.gray);
            viewHolder.imageCard.setOnClickListener(null);
        }


        return convertView;
    }

    /**
     * Receives certificate taps. It stays null until setOnImageClick is called.
     */
    OnImageClick onImageClick;

    public void setOnImageClick(OnImageClick onImageClick) {
        this.onImageClick = onImageClick;
    }

    /**
     * The callback gets the absolute URL, already prefixed with Config.picUrl.
     */
    public interface OnImageClick {
        void imageClick(String url);
    }

    static class ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.item_education_major)
        TextView itemEducationMajor;
        @BindView(R.id.item_education_possi)
        TextView itemEducationPossi;
        @BindView(R.id.item_education_position)
        TextView itemEducationPosition;
        @BindView(R.id.image_card)
        ImageView imageCard;
        @BindView(R.id.item_education_language)
        TextView itemEducationLanguage;
        @BindView(R.id.item_education_language_level)
        TextView itemEducationLanguageLevel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
