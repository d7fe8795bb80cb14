/*
 * Supplies cells for a list of awards, each showing an image loaded by Glide from Config.picUrl
 * plus the path, and the award name. The image size is computed once in the constructor from
 * Constant.width and shared by every row. getView recycles cells through a ViewHolder stored in
 * the view tag.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.Award;

import java.util.List;

public class AwardItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Award> items;

    /**
     * One LayoutParams instance is set on every row's image, so all images share one size and a
     * change to it affects all rows at once.
     */
    LinearLayout.LayoutParams params;
    public AwardItemAdapter(Context context, List<Award> items) {
        this.context = context;
        this.items = items;
        // Half of the width left after 90dp, with height in a 140:184 ratio. With Constant.width
        // 1080 and 90dp converting to 270, width is (1080-270)/2 = 405 and height is 405*184/140 =
        // 532 after integer division.
        int iconWidth = (Constant.width- SizeUtil.dip2px(context, 90f))/2;
        int iconHeight = iconWidth*184/140;
        params = new LinearLayout.LayoutParams(iconWidth,iconHeight);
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
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_net_classroom, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Award award = items.get(position);
        holder.itemNetImage.setLayoutParams(params);
        // When StringUtil.NullOrKong accepts the path, the pending Glide request is cleared first.
        // This keeps a late load for a previous award from overwriting the gray placeholder in a
        // recycled cell.
        if(StringUtil.NullOrKong(award.getImage_path())){
            Glide.with(context).clear(holder.itemNetImage);
            holder.itemNetImage.setImageResource(R.color.gray);
        }else{
            Glide.with(context).load(Config.picUrl + award.getImage_path()).into(holder.itemNetImage);
        }
        holder.itemTitle.setText(award.getAwards_name());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_net_image)
        ImageView itemNetImage;
        @BindView(R.id.item_title)
        TextView itemTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
