/*
 * Supplies a grid of expert entries grouped under category headers, where each ExpertIItem yields
 * both its own cell and, through its category id, the header it falls under. getHeaderView builds
 * a title row with an optional more link, and getView fills a recycled or new cell from the item
 * at that position. Clicks on the more link, the follow button and the cell body all go to the one
 * OnBtnClick set by setOnBtnClick, so it must be set before anything can be clicked. All reads go
 * straight to the list given to the constructor or to setItems.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.stickgrid.StickyGridHeadersSimpleAdapter;
import com.ixdevia.personal.engine.data.model.ExpertIItem;

import java.util.List;

public class ExpertIndexListAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter{
       private LayoutInflater inflater;
       private Context context;
       private List<ExpertIItem> items;
    /**
     * Each cell is sized to half the width left after 30dp is taken from Constant.width, with
     * height three quarters of that width. For example, with 1080px and a density of 3 this gives
     * (1080 - 90) / 2 = 495 wide and 495 * 3 / 4 = 371 high, using integer division.
     */
    RelativeLayout.LayoutParams layoutParams ;
        /**
         * Shared by the header's more link and by every cell's two click targets.
         */
        OnBtnClick onBtnClick;

        public void setOnBtnClick(OnBtnClick onBtnClick) {
            this.onBtnClick = onBtnClick;
        }
        public ExpertIndexListAdapter(Context context, List<ExpertIItem> items) {
            this.context = context;
            this.items = items;
             inflater = LayoutInflater.from(context);
            layoutParams = new RelativeLayout.LayoutParams(
                    ( Constant.width-SizeUtil.dip2px(context, 30))/2,
                    (( Constant.width-SizeUtil.dip2px(context, 30))/2) * 3 / 4);

        }

        //在这个方法里将不同种类的item的分组标识并且返回
        @Override
        public long getHeaderId(int position) {
            return items.get(position).getCategory_id();
        }

       //给item的组里添加数据
        @Override
        public View getHeaderView(final int position, View convertView, ViewGroup parent) {

            convertView=inflater.inflate(R.layout.item_expert_title,null);
            TextView titleTv=(TextView) convertView.findViewById(R.id.item_expert_title_tv);
            TextView hasMore=(TextView) convertView.findViewById(R.id.has_more);
            if(items.get(position).isHasmore()){
                hasMore.setVisibility(View.VISIBLE);
            }else{
                hasMore.setVisibility(View.GONE);
            }

            hasMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only positive category ids are forwarded, so a click for id 0 or below does
                    // nothing.
                    int category_id=items.get(position).getCategory_id();
                    if(category_id>0)
                    onBtnClick.onMoreItem(category_id);
                }
            });

            titleTv.setText(items.get(position).getCategory_name());
            return convertView;
        }

    /**
     * Swaps the backing list. The grid redraws only after notifyDataSetChanged is called on this
     * adapter.
     */
    public void setItems(List<ExpertIItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();/*取出ViewHolder对象*/

        } else {

            view = inflater.inflate(R.layout.item_expert_person, viewGroup, false); /*新建Viewholder对象*/
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);/*锁定ViewHolder*/
        }
   final ExpertIItem item=items.get(position);
        /*设置数据*/
        if(StringUtil.NullOrKong(item.getPerson_name())) {
            viewHolder.tvName.setText(item.getName());
        }else{
            viewHolder.tvName.setText(item.getPerson_name());
        }
        viewHolder.tvPositionName.setText(item.getProfessional_title_name());
        viewHolder.tvPosition.setText(item.getPossie());

        // A vip level of 0 hides both the badge text and its frame. Any other level shows them,
        // for example "lv.3" for level 3.
        if(item.getVip_level()==0){
            viewHolder.levelView.setVisibility(View.GONE);
            viewHolder.tvLevel.setVisibility(View.GONE);
        }else{
            viewHolder.tvLevel.setVisibility(View.VISIBLE);
            viewHolder.levelView.setVisibility(View.VISIBLE);
            viewHolder.tvLevel.setText("lv."+item.getVip_level());
        }
        // Followed entries read 已关注 (followed) with grey text on a grey-bordered background, and
        // all others read 关注 (follow) in blue.
        if(item.isHas_attention()){
            viewHolder.tvBtnCollect.setText("已关注");
            viewHolder.tvBtnCollect.setTextColor(context.getResources().getColor(R.color.textshallow));
            viewHolder.tvBtnCollect.setBackgroundResource(R.drawable.white_gray_soild);
        }else{
            viewHolder.tvBtnCollect.setText("关注");
            viewHolder.tvBtnCollect.setTextColor(context.getResources().getColor(R.color.btn_blue));
            viewHolder.tvBtnCollect.setBackgroundResource(R.drawable.solid_btn_white_blue);
        }

        //只有expert_id为0，并且person_id不为0时才显示关注按钮
        if(item.getExpert_id()==0&&item.getPerson_id()!=0) {
            viewHolder.tvBtnCollect.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvBtnCollect.setVisibility(View.GONE);
        }
        // The listener gets the follow state the item had when the cell was bound. The label
        // changes only once the list is rebound after the state is updated.
        viewHolder.tvBtnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnClick.onTvAttentionClick(position,item.isHas_attention());
            }
        });
        viewHolder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnClick.onItemClick(position);
            }
        });
        // The image URL is Config.picUrl followed by the item's head image path.
        Glide.with(context).load(Config.picUrl+item.getHead_image_path()).into(viewHolder.itemExpertPic);
        return view;
    }
          /**
           * Holds the cell's views, bound by ButterKnife from item_expert_person and kept as the
           * view tag so recycled cells skip the lookups.
           */
          static class ViewHolder {
              @BindView(R.id.tv_name)
         TextView tvName;
              @BindView(R.id.tv_level)
         TextView tvLevel;
              @BindView(R.id.tv_position)
         TextView tvPosition;
              @BindView(R.id.tv_position_name)
         TextView tvPositionName;
              @BindView(R.id.tv_btn_collect)
         TextView tvBtnCollect;
              @BindView(R.id.item_expert_pic)
         ImageView itemExpertPic;
              @BindView(R.id.frame_level)
         View levelView;
              @BindView(R.id.contet)
         LinearLayout linContent;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * onTvAttentionClick and onItemClick receive adapter positions that index the list backing
     * this adapter, while onMoreItem receives a positive category id.
     */
    public interface OnBtnClick {
        void onTvAttentionClick(int position, boolean attention);
        void onItemClick(int position);
        void onMoreItem(int category_id);

    }

}
