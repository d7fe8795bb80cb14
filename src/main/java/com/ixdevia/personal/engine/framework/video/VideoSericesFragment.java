/*
 * Shows a paged, pull-to-refresh list of video series and opens a series' detail page in a web
 * view when an item is tapped. The update methods only store filters and mark the list stale;
 * onResume then resets to page 1 and asks the presenter for data. The refresh gesture requests
 * page 1 and the load-more gesture requests the next page. The presenter answers through
 * showResult, which replaces the list for page 1, appends for later pages and stops load-more on
 * the last page.
 */
package com.ixdevia.personal.engine.framework.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.data.model.VideoSeries;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoSericesFragment extends BaseFragment implements VideoContract.VideoSericeView{
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.pro_pb)
    ProgressBar proPb;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This is the page last requested, and showResult reads it to choose between replacing and
     * appending, so it must match the request in flight.
     */
    int page = 1;
    private String strIds="";
    /**
     * Setting this makes the next onResume reload, while isFIrst skips the refresh animation on
     * the first load of a view.
     */
    boolean needRefresh=true;
    boolean isFIrst=true;
    String keywords="";
    private int sortTyId=0;
    LinearLayoutManager manager;
    List<VideoSeries> articItems;
    CommonAdapter<VideoSeries> articItemCommonAdapter;
    VideoOnePresenter presenter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        articItems=new ArrayList<>();
        initRefresh();
        return view;
    }

    public static VideoSericesFragment newInstance() {
        return new VideoSericesFragment();
    }

    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                // Pull-down always restarts at page 1, which makes showResult replace the list.
                presenter.getData(page,strIds,keywords,sortTyId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a list showing page 2 asks for page
                // 3 and showResult appends it.
                page++;
                presenter.getData(page,strIds,keywords,sortTyId);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh list is built here and handed to the adapter, replacing the one from
        // onCreateView, so showResult and the adapter share this instance.
        articItems=new ArrayList<>();
        articItemCommonAdapter=new CommonAdapter<VideoSeries>(getActivity(),R.layout.item_holi_video,articItems) {
            @Override
            public void convert(ViewHolder holder, VideoSeries item, int position) {
                holder.setText(R.id.video_tv_title, item.getSeries_name());
                holder.setText(R.id.video_tv_name, item.getUser_name());
                holder.setText(R.id.video_tv_time, item.getDate_created());
                // When StringUtil.NullOrKong holds for the cover path, a gray color fills the
                // image; otherwise the cover is loaded from Config.videoUrl joined with the path.
                if (StringUtil.NullOrKong(item.getCover_path())){
                    holder.setVisible(R.id.video_image,true);
                    holder.setImageResource(R.id.video_image,R.color.gray);
                }
                else {
                    holder.setVisible(R.id.video_image,true);
                    holder.setAllImageFromNet(R.id.video_image, Config.videoUrl + item.getCover_path(), R.color.gray);
                }
                // Counts of zero or less show as 0, so a count of -1 displays 0 rather than the
                // raw value.
                if (item.getTotal_video_count()>0) {
                    holder.setVisible(R.id.lin_video_count,true);
                    holder.setText(R.id.video_count, item.getTotal_video_count() + "");
                } else {
                    holder.setVisible(R.id.lin_video_count,true);
                    holder.setText(R.id.video_count, "0");
                }
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int series_id=item.getSeries_id();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "视频系列详情");
                        // The detail URL is Config.apiUri plus the series id, so series 42 opens
                        // /appvideo/seriesdetail/42 under that base.
                        bundle.putString("url", Config.apiUri + "/appvideo/seriesdetail/" + series_id);
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
                    }
                });
            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(articItemCommonAdapter);
    }
    /**
     * Like the two methods below, this stores filters and sets needRefresh, and the reload happens
     * on the next onResume rather than immediately.
     */
    public void updateItems(String strItem,String keywords){
        this.keywords=keywords;
        strIds=strItem;
        needRefresh=true;
    }
    public void updatekeywords(String keywords){
        this.keywords=keywords;
        needRefresh=true;
    }
    public void updateSortType(int sortType,String keywords){
        this.keywords=keywords;
        sortTyId=sortType;
        needRefresh=true;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            // The refresh header animation runs only for reloads after the first, and the direct
            // getData call below does the loading in both cases.
            if (!isFIrst)
                refreshLayout.autoRefresh();
            isFIrst=false;
            page = 1;
            presenter.getData(page, strIds,keywords,sortTyId);
        }
    }
    @Override
    public void setPresenter(VideoOnePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void showResult(PageList<VideoSeries> list) {
        List<VideoSeries> mlist=list.getList();
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A first page with no items shows the empty message, hides the list and disables
        // load-more, while an empty later page leaves the current items in place.
        if (page==1&&(mlist==null||mlist.size()==0)){
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (page==1){
            articItems.clear();
            articItems.addAll(mlist);
            articItemCommonAdapter.notifyDataSetChanged();
        }else {
            if (mlist!=null) {
                articItems.addAll(mlist);
                articItemCommonAdapter.notifyDataSetChanged();
            }

        }
        // When the server marks the last page, further load-more gestures are turned off.
        if (list.isLast_page())
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so no callback touches this fragment after destruction.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes a recreated view load page 1 on its next onResume without the
        // refresh animation.
        needRefresh=true;
        isFIrst=true;
    }
}
