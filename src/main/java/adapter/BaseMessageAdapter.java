/*
 * Lists stored messages with a title, date and subtitle, and hands row clicks and per-row setup to
 * the Context it was built with. That Context has to implement OnAdapterItemClickListener, because
 * both callbacks cast it directly. Count and items come from the dbMessages list kept here, not
 * from the base class.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.ixdevia.R;

import dbmodels.DBMessage;

import java.util.ArrayList;

public class BaseMessageAdapter extends BasesAdapter {

    /**
     * Same list reference as the one passed to the base constructor, so changes to it show on the
     * next refresh.
     */
    private ArrayList<DBMessage> dbMessages;
    private Context context;

    public BaseMessageAdapter(Context mContext, ArrayList<DBMessage> mList) {
        super(mContext, mList);
        this.context = mContext;
        this.dbMessages=mList;
    }

    @Override
    public int getCount() {
        return dbMessages.size();
    }

    @Override
    public Object getItem(int i) {
        return dbMessages.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position serves as the id, so ids follow list order rather than message identity.
        return i;
    }

    @Override
    public View myGetView(int position, View convertView, final ViewGroup group) {
        final ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = getInflateView(R.layout.ixdevia_message_item_layout);
            viewHolder.titleTextView = convertView.findViewById(R.id.titleTextView);
            viewHolder.bodyTextView = convertView.findViewById(R.id.bodyTextView);
            viewHolder.tv_date = convertView.findViewById(R.id.tv_date);
            viewHolder.message_cell = convertView.findViewById(R.id.message_cell);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final DBMessage item = dbMessages.get(position);

        viewHolder.titleTextView.setText(item.title);
        viewHolder.tv_date.setText(item.date_created);
        viewHolder.bodyTextView.setText(item.sub_title);

        // The listener captures this row's message, so a recycled row reports the item it was last
        // bound to.
        viewHolder.message_cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnAdapterItemClickListener)context).onItemClick(item);
            }
        });

        ((OnAdapterItemClickListener)context).onItemCreate(convertView, item);


        return convertView;
    }

    public class ViewHolder {
        private TextView titleTextView;
        private TextView bodyTextView;
        private TextView tv_date;
        private LinearLayout message_cell;
    }

    public interface OnAdapterItemClickListener{
        void onItemClick(DBMessage dbMessage);
        void onItemCreate(View convertView, DBMessage dbMessage);
    }
}
