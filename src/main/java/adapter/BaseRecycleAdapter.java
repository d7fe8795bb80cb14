/*
 * Generic RecyclerView adapter that inflates each row through BaseRecyclerHoler, using a layout
 * chosen by view type, and leaves binding to subclasses through onBind.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import view.BaseRecyclerHoler;

public abstract class BaseRecycleAdapter<T>  extends RecyclerView.Adapter<BaseRecyclerHoler> {
    private Context context;
    private List<T> data;
    //多条目布局Id数组
    private int layoutIds[];

    public  BaseRecycleAdapter(Context context, List<T> data, int layoutId){
        this.context=context;
        this.data=data;
        this.layoutIds=new int[]{layoutId};
    }


    /**
     * The view type is used as an index into layoutIds. RecyclerView's default view type is 0, so
     * a subclass with more than one layout must override getItemViewType to return indexes within
     * this array.
     */
    public  BaseRecycleAdapter(Context context, List<T> data, int[] layoutIds){
        this.context=context;
        this.data=data;
        this.layoutIds= layoutIds;
    }

    /**
     * Only swaps the reference. Callers must notify the adapter themselves.
     */
    public void setData(List<T> data){
        this.data=data;
    }

    public List<T> getData() {
        return this.data;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return data==null?0:data.size();
    }


    @Override
    public BaseRecyclerHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseRecyclerHoler.getHolder(context, parent, layoutIds[viewType]);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHoler holer, int position) {
        onBind(holer,data.get(position),position);
    }

    public abstract void onBind(BaseRecyclerHoler holer, T item, int position);


}
