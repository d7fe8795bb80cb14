/*
 * Supplies the rows of a list of point top-up options, drawing each PonitTopup as its point count
 * and price inside a styled box. getView recycles rows through a ViewHolder kept in the view tag.
 * It colors each row by the item's isSelect flag, so changing that flag and refreshing the list
 * moves the highlighted row.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.PonitTopup;

import java.util.List;

public class AddPointListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PonitTopup> items;


    public AddPointListAdapter(Context context, List<PonitTopup> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the list reference; the list view shows the new items once notifyDataSetChanged
     * is called on this adapter.
     */
    public void setItems(List<PonitTopup> items) {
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
        // A recycled row always carries its holder in the tag, because the tag is set right after
        // inflating below and nowhere else.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_add_point, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        PonitTopup integralBean = items.get(position);
        // Both branches set the background and both text colors, so a recycled row never keeps the
        // styling of the item it showed before.
        if(integralBean.isSelect()){
            holder.relPointBg.setBackgroundResource(R.drawable.rel_orange_btn);
            holder.tvPonit.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.relPointBg.setBackgroundResource(R.drawable.white_yellow_soild);
            holder.tvPonit.setTextColor(context.getResources().getColor(R.color.orange));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.text_gray));
        }
        // Concatenating with an empty string selects the CharSequence overload of setText; passing
        // the int directly would be read as a string resource id.
        holder.tvPonit.setText(""+integralBean.getPoints());
        // The price text is whatever StringUtil.doubleTrans1 returns, followed by the 元 suffix.
        holder.tvPrice.setText(StringUtil.doubleTrans1(integralBean.getPrice())+"元");

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_ponit)
        TextView tvPonit;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rel_point_bg)
        RelativeLayout relPointBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
