/*
 * Backs a list widget with the given MemberTv list, which it only reads. getView reuses a recycled
 * row when one is passed. It then fills that row's title, title colour and tick from the item at
 * that position. The list is held by reference, so later changes to it appear once the widget
 * refreshes.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.MemberTv;

import java.util.List;

/**
 * The benefit rows of a membership card: each title with a tick when the membership includes it;
 * rows it does not include are shown greyed out.
 */
public class VipTvItemAdapter extends BaseAdapter {
    private Context context;
    private List<MemberTv> items;
    private LayoutInflater inflater;

    public VipTvItemAdapter(Context context, List<MemberTv> items) {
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
    public View getView(int position, View convertView, ViewGroup container) {
        // A row is inflated only when no recycled one is passed. A recycled row still has the
        // previous item's colour and tick state, which both branches below always reset.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vip_tv, container, false);
        }
        MemberTv item = items.get(position);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        ImageView imageCheck = convertView.findViewById(R.id.image_check);
        tvTitle.setText(item.getTitle());
        if (item.isCheck()) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.textdeep));
            imageCheck.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.low_gray));
            // INVISIBLE rather than GONE keeps the tick's space, so the row's layout does not
            // shift between the two states.
            imageCheck.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
