/*
 * Lists JoinMsgItem entries as title and content rows inflated from item_join_msg, recycling rows
 * through a ViewHolder kept in each view's tag and shading every second row.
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
import com.ixdevia.personal.engine.data.model.JoinMsgItem;

import java.util.List;

public class ActionJoinItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<JoinMsgItem> items;

    public ActionJoinItemAdapter(Context context, List<JoinMsgItem> items) {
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
            convertView = inflater.inflate(R.layout.item_join_msg, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        JoinMsgItem item = items.get(position);
        // The item's content goes into tvName and its title into tvTitle.
        viewHolder.tvName.setText(item.getContent());
        viewHolder.tvTitle.setText(item.getTitle());
        // Position is zero-based: position 0 gives (0+1)%2 = 1, so it is white, and position 1
        // gives 2%2 = 0, so it is low_gray. Both branches set a background because a recycled view
        // still carries the colour of the row it showed before.
        if ((position + 1)%2==0){
            viewHolder.linContent.setBackgroundResource(R.color.low_gray);
        }else {
            viewHolder.linContent.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.lin_content)
        LinearLayout linContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
