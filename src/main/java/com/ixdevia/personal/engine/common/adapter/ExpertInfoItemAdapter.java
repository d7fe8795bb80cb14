/*
 * Shows a list of ExpertInfo rows in the item_expert_person layout, with one holder per row view
 * reused across recycling. getView reads the item at a position and sets its name, titles, level
 * badge, follow style and image. Follow and row clicks are forwarded to an
 * ExpertItemAdapter.OnBtnClick, which must be set through setOnBtnClick before rows are clicked.
 * Unlike ExpertIndexListAdapter, it has no headers and never changes the follow button's
 * visibility.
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
import com.ixdevia.personal.engine.data.model.ExpertInfo;

import java.util.List;

public class ExpertInfoItemAdapter extends BaseAdapter {
       private LayoutInflater inflater;
       private Context context;
       private List<ExpertInfo> items;
    /**
     * Width is Constant.width minus 28dp, and height keeps a 345:168 ratio. For example, 1080 - 84
     * = 996 wide gives 996 * 168 / 345 = 485 high.
     */
    LinearLayout.LayoutParams params ;
        /**
         * Uses the callback type declared by ExpertItemAdapter, which has only follow and row
         * clicks.
         */
        ExpertItemAdapter.OnBtnClick onBtnClick;

        public void setOnBtnClick(ExpertItemAdapter.OnBtnClick onBtnClick) {
            this.onBtnClick = onBtnClick;
        }

        /**
         * Replaces the list that getCount, getItem and getView read from. Call
         * notifyDataSetChanged afterwards so the list redraws.
         */
        public void setItems(List<ExpertInfo> items) {
            this.items = items;
        }

        public ExpertInfoItemAdapter(Context context, List<ExpertInfo> items) {
            this.context = context;
            this.items = items;
            // Multiplying before dividing keeps the ratio exact up to a final truncation.
            int width = Constant.width-SizeUtil.dip2px(context, 28) ;
            int height=width*168/345;
            params = new LinearLayout.LayoutParams(width,height);

            inflater = LayoutInflater.from(context);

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
   /*设置数据*/
        final ExpertInfo item=items.get(position);
        // person_name is shown as is, with no fallback to another name.
        viewHolder.tvName.setText(item.getPerson_name());
        viewHolder.tvPositionName.setText(item.getProfessional_title_name());
        viewHolder.tvPosition.setText(item.getPossie());


        // Level 0 hides the badge and its frame, and any other level shows them as, for example,
        // "LV.2".
        if(item.getVip_level()==0){
            viewHolder.tvLevel.setVisibility(View.GONE);
            viewHolder.levelView.setVisibility(View.GONE);
        }else{
            viewHolder.tvLevel.setVisibility(View.VISIBLE);
            viewHolder.levelView.setVisibility(View.VISIBLE);
            viewHolder.tvLevel.setText("LV."+item.getVip_level());
        }
        // 已关注 (followed) uses grey text and a grey background; 关注 (follow) uses blue text.
        if(item.isHas_attention()){
            viewHolder.tvBtnCollect.setText("已关注");
            viewHolder.tvBtnCollect.setTextColor(context.getResources().getColor(R.color.textshallow));
            viewHolder.tvBtnCollect.setBackgroundResource(R.drawable.white_gray_soild);
        }else{
            viewHolder.tvBtnCollect.setText("关注");
            viewHolder.tvBtnCollect.setTextColor(context.getResources().getColor(R.color.btn_blue));
            viewHolder.tvBtnCollect.setBackgroundResource(R.drawable.solid_btn_white_blue);
        }
        viewHolder.tvBtnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the follow state captured at bind time, together with the row position.
                onBtnClick.onTvAttentionClick(position,item.isHas_attention());
            }
        });
        viewHolder.linContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnClick.onItemClick(position);
            }
        });


        // Loads the head image from Config.picUrl joined with the item's path.
        Glide.with(context).load(Config.picUrl+item.getHead_image_path()).into(viewHolder.itemExpertPic);
        return view;
    }
          /**
           * Row view cache filled by ButterKnife and stored in the view tag.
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



}
