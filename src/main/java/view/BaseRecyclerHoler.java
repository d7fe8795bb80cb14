/*
 * A RecyclerView view holder that finds child views of its item view by id and caches each one in
 * a sparse array, so later getView calls for the same id skip findViewById. getHolder inflates a
 * layout without attaching it and wraps it in a new holder, and setOnClickListener returns the
 * holder so calls can be chained.
 */
package view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHoler extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    private View itemView;

    public BaseRecyclerHoler(View itemView) {
        super(itemView);
        this.itemView = itemView;
        views = new SparseArray<>();

    }

    public static <T extends BaseRecyclerHoler> T getHolder(Context context, ViewGroup parent, int layoutId) {

        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return (T) new BaseRecyclerHoler(itemView);

    }

    public <T extends View> T getView(int viewId) {

        View view = views.get(viewId);
        // A stored null cannot be told apart from an id that was never looked up, so an id absent
        // from the layout is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseRecyclerHoler setOnClickListener(int viewId, View.OnClickListener onClickListener) {

        View view = getView(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }

}
