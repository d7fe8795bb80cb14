/*
 * Shows a list of UserSkill items, one row per skill, with the skill name and its description.
 * getView inflates item_view_skill only when no recycled view is given, and caches the bound
 * ViewHolder in the view's tag. It then writes both texts from the item at that position.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.request.UserSkill;

import java.util.List;

public class SkilltemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference; getCount reads its size on each call, so it must not be null.
     */
    private List<UserSkill> items;

    public SkilltemAdapter(Context context, List<UserSkill> items) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolde;
        // A recycled row carries the holder stored in its tag when it was first inflated below.
        if (convertView != null) {
            viewHolde = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_view_skill, parent, false);
            viewHolde = new ViewHolder(convertView);
            convertView.setTag(viewHolde);
        }

        UserSkill item = items.get(position);
        // Both texts are rewritten for every position, so a reused row keeps no text from its
        // previous item.
        viewHolde.skillName.setText(item.getSkill_name());
        viewHolde.skillContent.setText(item.getDescription());

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.skill_name)
        TextView skillName;
        @BindView(R.id.skill_content)
        TextView skillContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
