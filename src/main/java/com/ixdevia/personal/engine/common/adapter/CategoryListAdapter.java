/*
 * Supplies category cells for a grid with section headers. Each Category is drawn as its name in a
 * box styled by its isSelect flag. getHeaderId and getHeaderView implement
 * StickyGridHeadersSimpleAdapter and take the header id and title from the item at the given
 * position. getView recycles cells through a ViewHolder stored in the view tag.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.common.view.stickgrid.StickyGridHeadersSimpleAdapter;
import com.ixdevia.personal.engine.data.model.Category;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Category> items;

    RelativeLayout.LayoutParams layoutParams;

    public CategoryListAdapter(Context context, List<Category> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        layoutParams = new RelativeLayout.LayoutParams((Constant.width - SizeUtil.dip2px(context, 30f)) / 2, (Constant.width - SizeUtil.dip2px(context, 30f)) / 2 * 3 / 4);
    }

    /**
     * Returns the item's group id unchanged, so two categories in the same group yield equal
     * header ids.
     */
    @Override
    public long getHeaderId(int position) {
        return items.get(position).getCate_gruop_id();
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_cate_titile, null);
        ImageView image_select_two_img = convertView.findViewById(R.id.image_select_two);
        ImageView image_select_two = convertView.findViewById(R.id.lin_holi);
        TextView sectionTV = convertView.findViewById(R.id.select_tv);
        image_select_two_img.setVisibility(View.GONE);
        image_select_two.setVisibility(View.GONE);
        sectionTV.setText(items.get(position).getpName());
        return convertView;
    }

    /**
     * Swaps only the reference; headers and cells reflect the new list after notifyDataSetChanged
     * is called.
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
        ViewHolder holder;
        // The tag always holds a holder here, since it is set only right after a cell is inflated
        // below.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_category, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Category category = items.get(position);
        // Both branches set background and text color, so toggling isSelect on an item and
        // refreshing redraws a recycled cell without leftover styling.
        if (category.isSelect()) {
            holder.itemCategoryRel.setBackgroundResource(R.drawable.category_select);
            holder.itemCategoryTv.setTextColor(context.getResources().getColor(R.color.category_tv_select));
        } else {
            holder.itemCategoryRel.setBackgroundResource(R.drawable.category_unselect);
            holder.itemCategoryTv.setTextColor(context.getResources().getColor(R.color.category_tv_unselect));
        }
        holder.itemCategoryTv.setText(category.getCategory_name());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_category_tv)
        TextView itemCategoryTv;
        @BindView(R.id.item_category_rel)
        RelativeLayout itemCategoryRel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
