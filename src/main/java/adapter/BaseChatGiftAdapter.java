/*
 * Shows gift entries as cells with an image and a diamond cost, and keeps single-choice selection
 * in a parallel Boolean list. setSelectedList must be called with the item count before views are
 * bound, because selectedList is created only there. Clicking a cell flips that cell's flag,
 * clears every other flag, reports the new state through onSelectListener and redraws all cells.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.ixdevia.R;

import com.bumptech.glide.Glide;

import configuration.Config;

import java.util.ArrayList;
import java.util.List;

import models.ChatGiftList;

/**
 * 聊天界面礼物适配器
 */
public class BaseChatGiftAdapter extends BasesAdapter {

    private onSelectListener selectListener;
    /**
     * One flag per position of mList. After any click at most one flag is true.
     */
    private List<Boolean> selectedList;

    public BaseChatGiftAdapter(Context mContext,
                               List mList,
                               onSelectListener listener) {
        super(mContext, mList);
        this.selectListener = listener;

    }

    @Override
    public View myGetView(final int position, View convertView, ViewGroup group) {
        ViewHolder viewHolder;
        View view = convertView;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = getInflateView(R.layout.base_chat_gift_item);
            viewHolder.giftPic = view.findViewById(R.id.giftPic);
            viewHolder.tvValue = view.findViewById(R.id.tvValue);
            viewHolder.rlGiftItem = view.findViewById(R.id.rlGiftItem);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ChatGiftList.GiftListBean item = (ChatGiftList.GiftListBean) mList.get(position);

        // With an empty flag list no background is set, so a recycled cell keeps whatever
        // background it last had.
        if(selectedList.size() > 0){
            int BgResId= selectedList.get(position) ? R.drawable.chat_gift_selected_style :  R.drawable.chat_gift_default_style;
            viewHolder.rlGiftItem.setBackgroundResource(BgResId);
        }

        //给图片设置值
        viewHolder.tvValue.setText(item.getNeed_diamonds() + "");
        // Image URL is the configured CDN prefix joined directly to the item's path.
        Glide.with(context).load(Config.cdnUri + item.getPath()).into( viewHolder.giftPic);

        //设置点击事件
        viewHolder.rlGiftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old value is read before the loop so the toggle uses it. For example,
                // tapping an unselected cell 2 sets it true and clears any other; tapping it again
                // sets it false.
                boolean isSelected = selectedList.get(position);
                for (int i = 0; i < mList.size(); i++) {
                    if(position == i){
                        selectedList.set(position, !isSelected);
                    }
                    else{
                        selectedList.set(i, false);
                    }
                }

                selectListener.onSelectedGift(position, selectedList.get(position));
                // Redraws every cell so that the cleared cells change background too, not only the
                // tapped one.
                notifyDataSetChanged();
            }
        });

        return view;
    }

    private class ViewHolder {
        private ImageView giftPic;
        private TextView tvValue;
        private RelativeLayout rlGiftItem;
    }

    /**
     * Replaces any earlier flags with count false entries. count should equal the size of mList,
     * since clicks set flags for positions up to mList.size()-1.
     */
    public void setSelectedList(int count) {
        selectedList=new ArrayList<Boolean>();
        for (int i = 0; i < count; i++) {
            selectedList.add(false);
        }
    }

    /**
     * 选中接口
     */
    public interface onSelectListener {
        void onSelectedGift(int position, boolean status);
    }
}
