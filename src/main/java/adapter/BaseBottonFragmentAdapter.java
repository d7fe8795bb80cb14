/*
 * Fills each cell of the grid from a BaseNewsBottomItem, using its icon resource and its name.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.ixdevia.R;

import java.util.List;

import models.BaseNewsBottomItem;

/**
 * Grid adapter of the chat's "more" panel: each cell shows an item's icon above its name.
 */
public class BaseBottonFragmentAdapter extends BasesAdapter {

    public BaseBottonFragmentAdapter(Context context, List<BaseNewsBottomItem> list) {
        super(context, list);
    }

    @Override
    public View myGetView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused; only a new cell is inflated from bottomnews_item.
        if (convertView == null) {
            convertView = getInflateView(R.layout.bottomnews_item);
        }
        // BasesAdapter holds a raw List, so every item in it must be a BaseNewsBottomItem, or this
        // cast throws.
        BaseNewsBottomItem item = (BaseNewsBottomItem) mList.get(position);
        ((ImageView) convertView.findViewById(R.id.item_image)).setImageResource(item.getIcon());
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getName());
        return convertView;
    }
}
