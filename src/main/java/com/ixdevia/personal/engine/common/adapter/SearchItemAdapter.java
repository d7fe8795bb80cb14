/*
 * Lists Category entries as rows, each showing the category name and a selected or unselected icon
 * chosen from the item's select flag. Rows are recycled through the view tag, which holds a
 * ButterKnife-bound ViewHolder. setItems swaps the backing list without calling any refresh, so a
 * redraw such as notifyDataSetChanged is needed before the new list appears.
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

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.Category;

import java.util.List;

public class SearchItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<Category> items;

    public SearchItemAdapter(Context context, List<Category> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the reference only. getCount and getView read the new list from their next call
     * onward.
     */
    public void setItems(List<Category> items) {
        this.items = items;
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
        ViewHolder viewHolde;
        if (convertView != null) {
            viewHolde = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_search_content, parent, false);
            viewHolde = new ViewHolder(convertView);
            convertView.setTag(viewHolde);
        }

        Category item = items.get(position);
        viewHolde.searchTv.setText(item.getCategory_name());
        // Both branches set an image, so a recycled row never keeps the previous item's icon.
        if (item.isSelect()) {
            viewHolde.searchImage.setImageResource(R.mipmap.cells_editing_select);
        } else {
            viewHolde.searchImage.setImageResource(R.mipmap.cells_editing_reveal);
        }

        return convertView;
    }

    /**
     * holiLine is bound here but not changed in getView, so it keeps whatever the layout gives it.
     */
    static class ViewHolder {

        @BindView(R.id.search_tv)
        TextView searchTv;
        @BindView(R.id.search_image)
        ImageView searchImage;
        @BindView(R.id.holi_line)
        ImageView holiLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
