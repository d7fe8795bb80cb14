package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the library's list and grid adapters: holds the context and the items, and leaves each
 * row's view to myGetView.
 */
public abstract class BasesAdapter extends BaseAdapter {

    protected Context context;

    protected List mList;

    public BasesAdapter(Context context, List list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return myGetView(position, convertView, parent);
    }

    /**
     * Inflates a row layout without a parent.
     */
    protected View getInflateView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public abstract View myGetView(int position, View convertView, ViewGroup parent);
}
