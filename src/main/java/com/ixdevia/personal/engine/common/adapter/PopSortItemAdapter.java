package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.PopSort;

import java.util.List;

/**
 * Lists the choices of a sort popup, each title with a selected or unselected icon. It keeps the
 * caller's list, so call notifyDataSetChanged after changing it.
 */
public class PopSortItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PopSort> items;

    public PopSortItemAdapter(Context context, List<PopSort> items) {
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
            convertView = inflater.inflate(R.layout.item_search_content, parent, false);
        }
        PopSort item = items.get(position);
        ((TextView) convertView.findViewById(R.id.search_tv)).setText(item.getTitle());
        // Both branches set the icon, because a recycled row still shows the previous one.
        ((ImageView) convertView.findViewById(R.id.search_image)).setImageResource(item.isSelect()
                ? R.mipmap.cells_editing_select : R.mipmap.cells_editing_reveal);
        return convertView;
    }
}
