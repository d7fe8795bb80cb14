/*
 * Supplies rows for a sticky-header grid of council members, each row showing an image, a position
 * title and a name. Rows are grouped under one header per period: the grid asks getHeaderId for
 * each position and builds headers with getHeaderView. Image sizes are computed once in the
 * constructor from the screen width in Constant, and every row reuses those layout params.
 * setItems only swaps the list reference, so callers must call notifyDataSetChanged themselves.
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
import com.ixdevia.personal.engine.common.view.stickgrid.StickyGridHeadersSimpleAdapter;
import com.ixdevia.personal.engine.data.model.CouncilItem;

import java.util.List;

public class CouncilListAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    ExpertItemAdapter.OnBtnClick onBtnClick;

    public void setOnBtnClick(ExpertItemAdapter.OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    LinearLayout.LayoutParams leftparams;
    LinearLayout.LayoutParams rightparams;
    private LayoutInflater inflater;
    private List<CouncilItem> items;
    private Context context;

    public CouncilListAdapter(Context context, List<CouncilItem> items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // The width left after 58dp of spacing is halved for two columns, and the height keeps a
        // 140:184 ratio. For example, a width of 1080 with 58dp worth 174px leaves 906, so each
        // image is 453 wide and 453*184/140 = 595 high after integer division.
        int with = Constant.width-SizeUtil.dip2px(context, 58);
        leftparams=new LinearLayout.LayoutParams(with/2, with/2*184/140);
        rightparams=new LinearLayout.LayoutParams(with/2, with/2*184/140);
        // Both margins are 14dp, and getView applies these params to every row's image.
        leftparams.leftMargin=SizeUtil.dip2px(context, 14);
        leftparams.rightMargin=SizeUtil.dip2px(context, 14);
    }

    @Override
    public long getHeaderId(int position) {
        // The period serves as the header id, so positions whose items share a period share one
        // header.
        return items.get(position).getPeriod();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A fresh header view is inflated on every call and convertView is ignored, so headers are
        // never recycled.
        View   itemskip = inflater.inflate(R.layout.item_expert_title, null);
        TextView  titleView = (TextView)itemskip .findViewById(R.id.item_expert_title_tv);
        TextView hasmore=(TextView)itemskip.findViewById(R.id.has_more);
        // The "has more" label is always hidden in council headers.
        hasmore.setVisibility(View.GONE);
        // Builds the header title from the period number, e.g. period 3 gives "第3届理事会".
        titleView.setText("第"+items.get(position).getPeriod()+"届理事会");
        return itemskip;
    }
    public void setItems(List<CouncilItem> items) {
        this.items = items;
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
        // Every position reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder=null;
        // A recycled row already carries its ViewHolder in its tag, so views are looked up only
        // when a row is first inflated.
        if(convertView!=null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else{
            convertView = inflater.inflate(R.layout.item_net_classroom, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        CouncilItem item = items.get(position);
        // The name is forced visible on each bind, whatever state the layout or a recycled row
        // left it in.
        viewHolder.itemName.setVisibility(View.VISIBLE);
        viewHolder.itemNetImage.setLayoutParams(leftparams);
        viewHolder.itemName.setText(item.getCouncil_name());
        // The image URL is Config.picUrl followed by the item's relative image path.
        Glide.with(context).load(Config.picUrl+item.getImage_path()).into(viewHolder.itemNetImage);
        viewHolder.itemTitle.setText(item.getSociety_position_type_names());
        return convertView;
    }

    /**
     * Holds the row's views. ButterKnife fills the fields when the holder is built in getView.
     */
    static class ViewHolder {
        @BindView(R.id.item_net_image)
        ImageView itemNetImage;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_name)
        TextView itemName;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
