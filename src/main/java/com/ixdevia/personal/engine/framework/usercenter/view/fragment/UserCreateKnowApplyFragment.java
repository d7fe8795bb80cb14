/*
 * Shows a paged list of MyArticItem entries with their review status, loaded through a
 * UserCreatePresenter that setPresenter must supply before the first resume. onCreateView binds
 * the views and wires pull-to-refresh, which resets page to 1, and load-more, which advances it.
 * onActivityCreated builds the adapter over articItems, and onResume requests page 1 once per
 * view. The presenter answers through showResult, which reads the shared page field: on page 1 it
 * replaces the list, on later pages it appends, and an empty page 1 shows the empty panel.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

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
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.data.model.MyArticItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserCreatePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserCreateKnowApplyFragment extends BaseFragment implements UserCenterContract.UserCreateKnowView {
  /**
   * Takes no arguments; the presenter is attached separately through setPresenter.
   */
  public static UserCreateKnowApplyFragment newInstance() {
    UserCreateKnowApplyFragment fragment = new UserCreateKnowApplyFragment();
    return fragment;
  }
  @BindView(R.id.header)
  MaterialHeader header;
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
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  /**
   * Backing list of the adapter. showResult changes it in place, so the adapter sees the list
   * instance created in onActivityCreated.
   */
  List<MyArticItem> articItems;
  UserCreatePresenter presenter;
  CommonAdapter<MyArticItem> articItemCommonAdapter;
  LinearLayoutManager manager;
  /**
   * Page last requested, starting at 1. showResult compares it with 1 to choose between replacing
   * the list and appending to it.
   */
  int page = 1;
  private String strIds="";

  /**
   * needRefresh limits onResume to one load per view. onDestroyView sets both flags back to true,
   * so a recreated view loads again.
   */
  boolean needRefresh = true;
  boolean isFIrst = true;
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view=inflater.inflate(R.layout.smart_receview,container,false);
    ButterKnife.bind(this, view);
    articItems=new ArrayList<>();
    initRefresh();
    return view;
  }


  /**
   * Both listeners call the shared presenter, so it must already be set by the time the user pulls
   * or scrolls.
   */
  private void initRefresh() {

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        presenter.getData(page);

      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request, so showResult sees the new number. For example,
        // after page 1 a load-more sets page to 2, and the returned items are added after the
        // first page.
        page += 1;
        presenter.getData(page);
      }
    });
  }
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    articItems=new ArrayList<>();

    // Rows use the item_my_knowledge_apply layout. Because each view is set on every bind, reused
    // rows show only the current item.
    articItemCommonAdapter = new CommonAdapter<MyArticItem>(getActivity(),  R.layout.item_my_knowledge_apply, articItems) {
      @Override
      public void convert(ViewHolder holder, MyArticItem articItem, int position) {
        holder.setText(R.id.tv_thesis_username, articItem.getUser_name());
        holder.setText(R.id.tv_thesis_time, "上传时间:" + articItem.getDate_published_str());
        holder.setText(R.id.thesis_content, articItem.getTitle());
        holder.setText(R.id.thesis_author, "原作者：" + articItem.getOriginal_author());
        holder.setText(R.id.thesis_type, articItem.getArticle_type_name());
        // Null or empty tags clear the label, so a reused row keeps no earlier tags.
        if(articItem.getTags()!=null&&!articItem.getTags().equals("")) {
          holder.setLabel(R.id.labels,  articItem.getTags());
        } else {
          holder.setLabel(R.id.labels, "");
        }

        int reviewed_status_id = articItem.getReviewed_status_id();


        // Only the three Constant.REVIEWEDSTATUS values set the status text and color; any other
        // id leaves tv_status as it was.
        if (reviewed_status_id == Constant.REVIEWEDSTATUS.in_review) {
          holder.setText(R.id.tv_status, "审核中");
          holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.blue_text));
        } else if (reviewed_status_id == Constant.REVIEWEDSTATUS.in_common) {
          holder.setText(R.id.tv_status, "已通过");
          holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.textshallow2));

        } else if (reviewed_status_id == Constant.REVIEWEDSTATUS.reject) {
          holder.setText(R.id.tv_status, "未通过");
          holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.status_red_color));

        }
        // The avatar URL is Config.picUrl followed by the item's stored image path.
        holder.setCricleImageFromNet(R.id.tv_thesis_pic, Config.picUrl + articItem.getHead_image_path());
        holder.setOnClickListener(R.id.content, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The article id is read when the row is clicked. For id 42 the page opened is
            // Config.apiUri + "/apparticle/detail/42", shown in WebViewActivity together with a
            // title extra.
            int artId = articItem.getArticle_id();
            Bundle bundle=new Bundle();
            bundle.putString("title","文献详情");
            bundle.putString("url", Config.apiUri +"/apparticle/detail/"+artId);
            startActivity(new Intent(getActivity(),WebViewActivity.class).putExtras(bundle));
          }
        });
      }
      @Override
      public void footConvert(ViewHolder helper) {
      }
    };
    manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(articItemCommonAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The first pass for a view sends the request without the refresh animation. isFIrst is then
    // cleared, so a later pass made while needRefresh is true also shows the refresh header.
    if (needRefresh) {
      needRefresh = false;
      if (!isFIrst) {
        refreshLayout.autoRefresh();
      }
      isFIrst = false;
      page = 1;
      presenter.getData(page);
    }
  }
  @Override
  public void setPresenter(UserCreatePresenter presenter) {
    this.presenter=presenter;
  }
  @Override
  public void showResult(PageList<MyArticItem> list) {
    // list must not be null, but its item list may be null.
    List<MyArticItem> items=list.getList();
    // Both finishLoadMore and finishRefresh are called because either gesture may have started
    // this request.
    relPromsg.setVisibility(View.GONE);
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
    relNomsg.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    // Example: page 1 with zero items clears the list, shows the no-message panel, hides the
    // recycler and stops further load-more.
    if (page == 1 && (items == null || items.size() == 0)) {
      relNomsg.setVisibility(View.VISIBLE);
      articItems.clear();
      articItemCommonAdapter.notifyDataSetChanged();
      recyclerView.setVisibility(View.GONE);
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      if (page == 1) {
        articItems.clear();
        articItems.addAll(items);
        articItemCommonAdapter.notifyDataSetChanged();
      } else {
        // A null result on a later page adds nothing, but the last-page check below still runs.
        if (items != null) {
          articItems.addAll(items);
          articItemCommonAdapter.notifyDataSetChanged();
        }
      }
      // When the server marks the last page, load-more is turned off so no page beyond it is
      // requested.
      if (list.isLast_page()) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter is released when the fragment itself is destroyed, not when only its view is.
    presenter.unsubscribe();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Resetting both flags makes the next onResume of a recreated view load page 1 again, as on a
    // first visit.
    needRefresh = true;
    isFIrst = true;
  }
}
