/*
 * Backs a list widget with the given UserWorkStr list. It fills each row with company, position
 * and a "start-end" period text. Rows use the holder pattern: a newly inflated row gets a nested
 * ViewHolder that finds its three text views once and is stored as the row's tag. A recycled row
 * gets its holder back from that tag.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.request.UserWorkStr;

import java.util.List;

/**
 * 工作经历: lists the user's work experience, each row with the company, the position and the
 * period ("至今" while it lasts).
 */
public class WorkltemAdapter extends BaseAdapter {
    private List<UserWorkStr> items;
    private LayoutInflater inflater;

    public WorkltemAdapter(Context context, List<UserWorkStr> items) {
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
            // This cast relies on every recycled row having been inflated below with its holder
            // set as tag.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_view_work, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        UserWorkStr data = items.get(position);
        viewHolder.tvCompanyName.setText(data.getCompany_name());
        viewHolder.tvPosition.setText(data.getPossie());
        String end = data.getDate_to_str();
        if (StringUtil.NullOrKong(end)) {
            end = "至今";
        }
        // With start text S and an end that NullOrKong rejects, the row reads "S-至今".
        viewHolder.tvTime.setText(data.getDate_from_str() + "-" + end);
        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter; it only spares getView the view lookups on
     * each bind.
     */
    static class ViewHolder {
        TextView tvCompanyName;
        TextView tvPosition;
        TextView tvTime;

        ViewHolder(View view) {
            tvCompanyName = view.findViewById(R.id.tv_company_name);
            tvPosition = view.findViewById(R.id.tv_position);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
