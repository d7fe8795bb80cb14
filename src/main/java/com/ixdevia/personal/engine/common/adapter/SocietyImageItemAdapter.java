/*
 * Serves a fixed set of seven captioned icons, with labels and images kept in two parallel arrays.
 * The count and the items come from the label array. getView reuses or inflates an item_tab_image
 * row and sets the icon and caption at the same position.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;

public class SocietyImageItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Captions and images are matched by index: entry i here labels entry i of images.
     */
    private String[] txts = {"学会简介", "学会动态", "党建强会", "学会分会", "学会期刊", "地方学会", "国际合作"};
    /**
     * Needs at least as many entries as txts, because getCount uses txts.length and getView
     * indexes this array with the same position. The third entry is a separate drawable, so ico_03
     * belongs to the fourth caption.
     */
    private int[] images = {R.mipmap.association_ico_01, R.mipmap.association_ico_02,
            R.mipmap.association_party_building, R.mipmap.association_ico_03,
            R.mipmap.association_ico_04, R.mipmap.association_ico_05,
            R.mipmap.association_ico_06
    };

    public SocietyImageItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return txts.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the caption string, not the image resource.
        return txts[position];
    }

    @Override
    public long getItemId(int position) {
        return 0l;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_tab_image, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // position stays below txts.length, so the same index is valid in both arrays while their
        // lengths match.
        viewHolder.image.setImageResource(images[position]);
        viewHolder.tbName.setText(txts[position]);

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tb_name)
        TextView tbName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

    }
}
