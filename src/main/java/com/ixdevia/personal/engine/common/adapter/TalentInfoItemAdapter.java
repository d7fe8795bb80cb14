/*
 * Binds Talent entries to item_expert_person rows through a ViewHolder stored as the row's tag.
 * Each bind sets the name, professional title and post, and shows an LV badge for a non-zero vip
 * level. It restyles the collect button as a contact-details button and loads the head image from
 * Config.picUrl. Both click listeners are set again on each bind with the row's position.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.data.model.Talent;

import java.util.List;

/**
 * Talent-pool rows for company users, in the item_expert_person layout. The button asks for the
 * person's contact details and a tap on the row opens the person; both go to the
 * ExpertItemAdapter.OnBtnClick listener.
 */
public class TalentInfoItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<Talent> items;
    /**
     * The listener type comes from ExpertItemAdapter. It has to be set before any button or row is
     * tapped.
     */
    private ExpertItemAdapter.OnBtnClick onBtnClick;

    public TalentInfoItemAdapter(Context context, List<Talent> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnBtnClick(ExpertItemAdapter.OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    /**
     * Only swaps the reference; the caller calls notifyDataSetChanged.
     */
    public void setItems(List<Talent> items) {
        // The list is shared, not copied, so later changes the caller makes show on the next
        // notify.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_expert_person, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // Final so that the lambdas below capture this row's item along with its position.
        final Talent item = items.get(position);
        viewHolder.tvName.setText(item.getPerson_name());
        viewHolder.tvPositionName.setText(item.getProfessional_title_name());
        viewHolder.tvPosition.setText(item.getPossie());
        // Level 0 hides the badge, as in the expert lists.
        if (item.getVip_level() == 0) {
            viewHolder.tvLevel.setVisibility(View.GONE);
            viewHolder.levelView.setVisibility(View.GONE);
        } else {
            viewHolder.tvLevel.setVisibility(View.VISIBLE);
            viewHolder.levelView.setVisibility(View.VISIBLE);
            // For example, level 3 shows LV.3.
            viewHolder.tvLevel.setText("LV." + item.getVip_level());
        }
        // The layout's button also serves the expert lists, so its text, colour and background are
        // all set here on every bind.
        viewHolder.tvBtnCollect.setText("联系方式");
        viewHolder.tvBtnCollect.setTextColor(context.getResources().getColor(R.color.btn_blue));
        viewHolder.tvBtnCollect.setBackgroundResource(R.drawable.solid_btn_white_blue);
        // The handler gets the row position and the item's has_attention flag. A handler that
        // looks the position up in a list swapped by setItems gets whatever item is now at that
        // index.
        viewHolder.tvBtnCollect.setOnClickListener(v -> onBtnClick.onTvAttentionClick(position, item.isHas_attention()));
        viewHolder.linContent.setOnClickListener(v -> onBtnClick.onItemClick(position));
        // Loaded on every bind, replacing any head image left from a recycled row.
        Glide.with(context).load(Config.picUrl + item.getHead_image_path()).into(viewHolder.itemExpertPic);
        return view;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvLevel;
        TextView tvPosition;
        TextView tvPositionName;
        TextView tvBtnCollect;
        ImageView itemExpertPic;
        View levelView;
        LinearLayout linContent;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvLevel = view.findViewById(R.id.tv_level);
            tvPosition = view.findViewById(R.id.tv_position);
            tvPositionName = view.findViewById(R.id.tv_position_name);
            tvBtnCollect = view.findViewById(R.id.tv_btn_collect);
            itemExpertPic = view.findViewById(R.id.item_expert_pic);
            levelView = view.findViewById(R.id.frame_level);
            linContent = view.findViewById(R.id.contet);
        }
    }
}
