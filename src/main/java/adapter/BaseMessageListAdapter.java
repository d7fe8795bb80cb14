package adapter;

import activity.BaseActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.net.ixdevia.R;

import com.bumptech.glide.Glide;

import configuration.Config;

import dbmodels.DBMessageList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import library.DateHelper;
import library.MessageHelper;

public class BaseMessageListAdapter  extends BasesAdapter {

    private ArrayList<DBMessageList> messageList;
    private Context context;
    /**
     * The keys are row positions, not message ids. A key is added when a row is clicked, and the
     * only value this class stores is false.
     */
    private Map<Integer, Boolean> map;
    private OnAdapterItemListener onAdapterItemListener;

    /**
     * The context must be a BaseActivity, because MessageHelper.readMessages is called with that
     * cast.
     */
    public BaseMessageListAdapter(Context mContext, ArrayList<DBMessageList> mList, OnAdapterItemListener onAdapterItemListener) {
        super(mContext, mList);
        this.context = mContext;
        this.messageList=mList;
        map=new HashMap<Integer, Boolean>();
        this.onAdapterItemListener=onAdapterItemListener;
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int i) {
        return messageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View myGetView(final int position, View convertView, final ViewGroup group) {
        final ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = getInflateView(R.layout.ixdevia_message_list_item_layout);
            viewHolder.headImage=convertView.findViewById(R.id.headImage);
            viewHolder.tv_title=convertView.findViewById(R.id.tv_title);
            viewHolder.tv_sub_content=convertView.findViewById(R.id.tv_sub_content);
            viewHolder.tv_time=convertView.findViewById(R.id.tv_time);
            viewHolder.tv_unread=convertView.findViewById(R.id.tv_unread);
            viewHolder.item_message_list = convertView.findViewById(R.id.item_message_list);

            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final DBMessageList item = messageList.get(position);

        viewHolder.tv_title.setText(item.target_user_name);
        viewHolder.tv_sub_content.setText(item.sub_title);
        // Dates must match "yyyy-MM-dd HH:mm". On a parse error the exception is only logged, and
        // tv_time keeps whatever text it had.
        try {
            String dateStr= DateHelper.formatSendMessageDate(
                    DateHelper.stringToDate("yyyy-MM-dd HH:mm", item.date_created).getTime());
            viewHolder.tv_time.setText(dateStr);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        Glide.with(context)
                .load(Config.fileUri + item.target_head_image_path)
                .into( viewHolder.headImage);

        // onItemCreate runs before the unread badge is set below.
        onAdapterItemListener.onItemCreate(convertView, item);

        // A true value shows the stored count. A false value means the row was opened: it is
        // marked read and the badge is hidden. A missing key also shows the stored count.
        if(map.containsKey(position) && map.get(position)){
            if(item.unread_count == 0){
                viewHolder.tv_unread.setVisibility(View.GONE);
            }
            else {
                viewHolder.tv_unread.setVisibility(View.VISIBLE);
                // Counts above 99 are capped in the badge, so 150 shows "99+".
                if(item.unread_count > 99){
                    viewHolder.tv_unread.setText("99+");
                }
                else {
                    viewHolder.tv_unread.setText(item.unread_count + "");
                }
            }
        }
        else{
            // Rows opened earlier call readMessages again on every rebind.
            if(map.containsKey(position)){
                //已经打开的未读消息=0
                MessageHelper.readMessages((BaseActivity)context, item);
                viewHolder.tv_unread.setText("");
                viewHolder.tv_unread.setVisibility(View.GONE);
            }
            else{
                //首次进入
                if(item.unread_count == 0){
                    viewHolder.tv_unread.setVisibility(View.GONE);
                }
                else {
                    viewHolder.tv_unread.setVisibility(View.VISIBLE);
                    if(item.unread_count > 99){
                        viewHolder.tv_unread.setText("99+");
                    }
                    else {
                        viewHolder.tv_unread.setText(item.unread_count + "");
                    }
                }
            }
        }

        // The position is stored on the row so the click handler can read it back as the map key.
        viewHolder.item_message_list.setTag(position);

        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.item_message_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge is hidden at once, without waiting for the list to be refreshed.
                MessageHelper.readMessages((BaseActivity)context, item);
                map.put((int)v.getTag(), false);
                finalViewHolder.tv_unread.setText("");
                finalViewHolder.tv_unread.setVisibility(View.GONE);
                onAdapterItemListener.onItemClick(item);
            }
        });

        viewHolder.item_message_list.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                new AlertDialog.Builder(context)
                        .setTitle("删除该组记录")
                        .setMessage("你确定要删除该组记录吗?")
                        .setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Only the database record is deleted here. Reloading the list is
                                // left to onItemDelete.
                                MessageHelper.deleteDBMessageList(context, item);
                                onAdapterItemListener.onItemDelete();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                // Returning false means the long click is not consumed, so the normal click also
                // fires on release, marking the row read and opening it.
                return false;
            }
        });

        return convertView;
    }

    public class ViewHolder {
        private TextView tv_title;
        private TextView tv_sub_content;
        private TextView tv_time;
        private TextView tv_unread;
        private LinearLayout item_message_list;
        public CircleImageView headImage;
    }


    public interface OnAdapterItemListener{
        void onItemClick(DBMessageList dbMessage);
        void onItemCreate(View convertView, DBMessageList dbMessage);
        void onItemDelete();
    }
}
