/*
 * Shows an expert's honors in two-column cells, each with a certificate image and the honor's
 * name. It reuses the same row layout as the council list but binds only its image and title. Cell
 * size is fixed in the constructor and applied in getView, which reuses rows through the tag-held
 * ViewHolder.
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
import com.ixdevia.personal.engine.data.model.ExpertHornor;

import java.util.List;

public class ExpertHornorItemAdapter extends BaseAdapter {
    private List<ExpertHornor> items;
    private Context context;
    private LayoutInflater inflater;


    public ExpertHornorItemAdapter(Context context, List<ExpertHornor> items) {
        this.context = context;
        this.items = items;
        // The width after 58dp of spacing is halved per column, and the height uses a 150:187
        // ratio. For example, 1080 less 174px gives 906, so cells are 453 wide and 453*187/150 =
        // 564 high.
        int with = Constant.width - SizeUtil.dip2px(context, 58);
        params = new LinearLayout.LayoutParams(with / 2, with / 2 * 187 / 150);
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
        // All rows share id 0.
        return 0;
    }

    LinearLayout.LayoutParams params;

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // The name view in this layout is not touched here, so it keeps whatever the layout
            // sets.
            convertView = inflater.inflate(R.layout.item_net_classroom, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final ExpertHornor data = items.get(position);
        viewHolder.itemNetImage.setLayoutParams(params);

        // The certificate image URL is Config.picUrl followed by the honor's certificate path.
        Glide.with(context).load(Config.picUrl+data.getCertificate_path()).into(viewHolder.itemNetImage);
        viewHolder.itemTitle.setText(data.getHonor_name());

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
