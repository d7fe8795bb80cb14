/*
 * Binds NoticeItem entries to item_notice_report rows, reusing a recycled row view and setting its
 * title and publish date on every call.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.NoticeItem;

import java.util.List;

/**
 * Notice rows (title and publish date) of the home and society pages. It keeps the caller's list,
 * so call notifyDataSetChanged after changing it.
 */
public class NoticeItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<NoticeItem> items;

    public NoticeItemAdapter(Context context, List<NoticeItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the NoticeItem itself, so a click handler can cast the result to NoticeItem.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only for a new row. Because no holder is kept, the views are looked up by id on
        // each bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notice_report, parent, false);
        }
        NoticeItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.notice_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.notice_creatime)).setText(item.getDate_published());
        return convertView;
    }
}
