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
import com.ixdevia.personal.engine.data.model.NewsAndTrend;

import java.util.List;

/**
 * News and trend rows (cover, title and publish date) of the home and society pages. It keeps the
 * caller's list, so call notifyDataSetChanged after changing it.
 */
public class NewsAndTrendItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<NewsAndTrend> items;

    public NewsAndTrendItemAdapter(Context context, List<NewsAndTrend> items) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_learn, parent, false);
        }
        NewsAndTrend item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_lern_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.item_learning_time)).setText(item.getDate_published());
        ImageView pic = convertView.findViewById(R.id.item_learn_pic);
        // Without a cover the gray colour is shown, so a recycled row keeps no older picture.
        if (StringUtil.NullOrKong(item.getCover_path())) {
            Glide.with(context).clear(pic);
            pic.setImageResource(R.color.gray);
        } else {
            Glide.with(context).load(Config.picUrl + item.getCover_path()).into(pic);
        }
        return convertView;
    }
}
