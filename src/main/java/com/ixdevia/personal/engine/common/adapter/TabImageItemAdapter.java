/*
 * Serves a fixed set of eight captioned icons from two parallel arrays, with labels in txts and
 * drawables in images. getCount and getItem read txts. getView reuses the tagged holder of a
 * recycled row or inflates item_tab_image, then sets the image and caption at the same position.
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

public class TabImageItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Captions and icons are matched by index, so reordering one array means reordering the other.
     */
    private String[] txts = {"知识天地", "有问必答", "技术展厅", "专家人才", "网上课堂", "学会活动", "关于学会", "学会动态"};
    /**
     * Eight icons, aligned by index with txts. home_ico_08 sits sixth, ahead of ico_06 and ico_07,
     * so the numbering in the names does not follow the display order.
     */
    private int[] images = {R.mipmap.home_ico_01, R.mipmap.home_ico_02, R.mipmap.home_ico_03,
            R.mipmap.home_ico_04, R.mipmap.home_ico_05, R.mipmap.home_ico_08,
            R.mipmap.home_ico_06, R.mipmap.home_ico_07
    };

    public TabImageItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return txts.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the caption string at the position; the icon is reached only through getView.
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
