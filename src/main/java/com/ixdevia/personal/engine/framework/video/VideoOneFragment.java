/*
 * Shows video items in a pull-to-refresh list for IndexVideoFragment. Filters (category ids,
 * keywords, sort type) are set through the update methods, which only mark needRefresh; the next
 * onResume resets to page 1 and requests data from VideoOnePresenter. Pulling down reloads page 1,
 * pulling up requests the next page, and showResult replaces or appends items depending on page.
 * The presenter must be set through setPresenter before onActivityCreated, which makes the first
 * request.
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
import com.ixdevia.personal.engine.data.model.VideoItem;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoOneFragment extends BaseFragment implements VideoContract.VideoListView {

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
   * Backing list handed to the adapter; showResult changes it in place, so the adapter always sees
   * the same list object.
   */
  List<VideoItem> articItems;

  CommonAdapter<VideoItem> articItemCommonAdapter;

  LinearLayoutManager manager;

  VideoOnePresenter presenter;

  /**
   * The page last requested; showResult reads it to choose between replacing and appending.
   */
  int page = 1;
  private String strIds = "";
  /**
   * needRefresh starts true so the first onResume loads; isFIrst keeps that first load from also
   * starting the refresh animation.
   */
  boolean needRefresh = true;
  boolean isFIrst = true;
  String keywords = "";
  private int sortTyId = 0;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View root = inflater.inflate(R.layout.smart_receview, container, false);
    ButterKnife.bind(this, root);

    // Replaced again in onActivityCreated before the adapter is built.
    articItems = new ArrayList<>();
    initRefresh();

    return root;
  }

  public static VideoOneFragment newInstance() {
    return new VideoOneFragment();
  }

  private void initRefresh() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        presenter.getData(page, strIds, keywords, sortTyId);
      }
    });
    //上拉加载
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number advances before the request, so showResult sees the new page and
        // appends.
        page = page + 1;
        presenter.getData(page, strIds, keywords, sortTyId);
      }
    });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    articItems = new ArrayList<>();

    articItemCommonAdapter = new CommonAdapter<VideoItem>(getActivity(), R.layout.item_holi_video,
        articItems) {
      @Override
      public void convert(ViewHolder holder, VideoItem item, int position) {
        holder.setText(R.id.video_tv_title, item.getTitle());
        holder.setText(R.id.video_tv_name, item.getUser_name());
        holder.setText(R.id.video_tv_time, item.getDate_created_str());

        // Rows are reused, so both branches set visibility; an item without a cover then never
        // shows another item's picture.
        if (StringUtil.NullOrKong(item.getCover_path())) {
          holder.setVisible(R.id.video_image, false);
        } else {
          holder.setVisible(R.id.video_image, true);
          holder.setAllImageFromNet(R.id.video_image, Config.videoUrl + item.getCover_path(),
              R.color.gray);
        }

        holder.setOnClickListener(R.id.content, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            int video_id = item.getVideo_id();
            Bundle bundle = new Bundle();
            bundle.putString("title", "视频详情");
            // The detail address is Config.apiUri plus the video id, e.g. id 42 gives apiUri +
            // "/appvideo/detail/42", opened in WebViewActivity.
            bundle.putString("url", Config.apiUri + "/appvideo/detail/" + video_id);
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
          }
        });
      }

      @Override
      public void footConvert(ViewHolder holder) {

      }
    };
    manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(RecyclerView.VERTICAL);

    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(articItemCommonAdapter);
    presenter.getData(page, strIds, keywords, sortTyId);
  }

  /**
   * Stores the comma id list; it takes effect at the next onResume.
   */
  public void updateItems(String ids, String k) {
    strIds = ids;
    needRefresh = true;
  }

  public void updatekeywords(String k) {
    keywords = k;
    needRefresh = true;
  }

  /**
   * Stores the sort type id, later sent as order; like the other update methods it only takes
   * effect at the next onResume.
   */
  public void updateSortType(int typeid, String k) {
    sortTyId = typeid;
    needRefresh = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag is consumed once here, so several updates before one resume give a single request
    // that carries all of them.
    if (needRefresh) {
      needRefresh = false;
      // After the first load, autoRefresh starts the refresh header so the reload is visible.
      if (!isFIrst) {
        refreshLayout.autoRefresh();
      }
      isFIrst = false;
      page = 1;
      presenter.getData(page, strIds, keywords, sortTyId);
    }
  }

  @Override
  public void setPresenter(VideoOnePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showResult(PageList<VideoItem> list) {
    List<VideoItem> items = list.getList();
    relPromsg.setVisibility(View.GONE);
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
    relNomsg.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    // An empty first page clears the list, shows the no-message view and turns off load more; an
    // empty or null later page keeps what is already shown.
    if (page == 1 && (items == null || items.size() == 0)) {
      relNomsg.setVisibility(View.VISIBLE);
      articItems.clear();
      articItemCommonAdapter.notifyDataSetChanged();
      recyclerView.setVisibility(View.GONE);
      refreshLayout.finishLoadMoreWithNoMoreData();
      return;
    }
    if (page == 1) {
      articItems.clear();
      articItems.addAll(items);
      articItemCommonAdapter.notifyDataSetChanged();
    } else {
      if (items != null) {
        articItems.addAll(items);
        articItemCommonAdapter.notifyDataSetChanged();
      }
    }

    // The last page stops further load more; e.g. on page 3 of 3, pulling up no longer asks for
    // page 4.
    if (list.isLast_page()) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposes the presenter's requests when the fragment goes away.
    presenter.unsubscribe();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // When the view is rebuilt, these flags make the new view load again on its first resume
    // without the refresh animation, as on a fresh start.
    needRefresh = true;
    isFIrst = true;
  }
}
