/*
 * Lists exhibitions, each row showing a cover image, a title, an intro, a manufacturer name and a
 * round avatar. The cover size is computed once in the constructor from the screen width, and
 * getView applies it to every row. getView reuses row views through a ViewHolder kept in the
 * view's tag and resets the cover's visibility on each bind.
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
import com.ixdevia.personal.engine.common.view.CircleImageView;
import com.ixdevia.personal.engine.data.model.ExhibitionItem;

import java.util.List;

/**
 * 展览
 */

public class ExhibitiontemAdapter extends BaseAdapter {
    private List<ExhibitionItem> items;
    private Context context;
    private LayoutInflater inflater;

    public ExhibitiontemAdapter(Context context, List<ExhibitionItem> items) {
        this.context = context;
        this.items = items;
        // The cover spans the screen width less 14dp on each side, with a 345:168 ratio. For
        // example, a width of 1080 with 28dp worth 84px gives 996 wide and 996*168/345 = 485 high.
        int w = Constant.width - SizeUtil.dip2px(context, 14 * 2);
        params = new LinearLayout.LayoutParams(w, w * 168 / 345);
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
        // Every position returns id 0.
        return 0;
    }

    /**
     * Holds the cover size set in the constructor and is applied to each row's cover image.
     */
    LinearLayout.LayoutParams params;

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_tec, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ExhibitionItem item = items.get(position);
        viewHolder.itemTecImage.setLayoutParams(params);
        // The cover is hidden first and shown only when image paths exist, so a recycled row does
        // not keep the previous item's visibility.
        viewHolder.itemTecImage.setVisibility(View.GONE);
        if (!StringUtil.NullOrKong(item.getImage_paths())) {
            viewHolder.itemTecImage.setVisibility(View.VISIBLE);
            // image_paths holds comma-separated paths, and only the first is shown. For example,
            // "a.jpg,b.jpg" loads picUrl + "a.jpg".
            String[] images = item.getImage_paths().split(",");
            Glide.with(context).load(Config.picUrl + images[0]).into(viewHolder.itemTecImage);
        }
        viewHolder.title.setText(item.getTitle());
        viewHolder.itemConentt.setText(item.getIntro());
        viewHolder.tvThesisUsername.setText(item.getManufacturer());
        // The avatar is always loaded from picUrl plus the head image path, with no check for an
        // empty path.
        Glide.with(context).load(Config.picUrl + item.getHead_image_path()).into(viewHolder.roundThesisPic);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_tec_image)
        ImageView itemTecImage;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.item_conentt)
        TextView itemConentt;
        @BindView(R.id.round_thesis_pic)
        CircleImageView roundThesisPic;
        @BindView(R.id.tv_thesis_username)
        TextView tvThesisUsername;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
