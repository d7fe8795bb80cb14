/*
 * Lists the price tiers of an ActionDetail as rows inflated from item_action_price, one per
 * identity type with its price. It uses the same tag-held ViewHolder recycling and alternating row
 * backgrounds as ActionJoinItemAdapter.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.ActionDetail;

import java.util.List;

public class ActionPriceItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ActionDetail.ActivityApplyPriceEntity> items;

    public ActionPriceItemAdapter(Context context, List<ActionDetail.ActivityApplyPriceEntity> items) {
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
        // Every row reports id 0, so ids do not identify rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_action_price, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ActionDetail.ActivityApplyPriceEntity item = items.get(position);
        viewHolder.tvName.setText(item.getIdentity_type_name());
        // A price equal to 0.0 shows "免费" instead of a number; any other price is turned into text
        // by string concatenation and followed by the per-person unit " 元/人".
        viewHolder.tvPrice.setText(item.getPrice() == 0.0 ? "免费" : item.getPrice() + " 元/人");
        // Rows at odd zero-based positions (the second, fourth and so on) are low_gray and the
        // rest white. Both branches run so that a recycled view drops its previous colour.
        if ((position + 1) % 2 == 0) {
            viewHolder.linContent.setBackgroundResource(R.color.low_gray);
        } else {
            viewHolder.linContent.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.lin_content)
        LinearLayout linContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
