/*
 * Shows a paged list of AttentionPerson rows, each with a follow button and a tap-through to a
 * profile screen. Data comes from an AttentionPresenter, which must be supplied through
 * setPresenter before the activity is created. It is asked for pages with getData and answers
 * through showResult, which replaces the rows on page 1 and appends later pages. A follow toggle
 * records the clicked row under its position and asks the presenter to change the status.
 * changeItemsStatus later applies the result to every row of that user.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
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
import com.ixdevia.personal.engine.data.model.AttentionPerson;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.expert.CompanyIndexMsgActivity;
import com.ixdevia.personal.engine.framework.expert.PersonInfoActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.AttentionPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserAttentionFragment extends BaseFragment implements UserCenterContract.AttentionListView {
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
    LinearLayoutManager manager;
    List<AttentionPerson> articItems;
    CommonAdapter<AttentionPerson> articItemCommonAdapter;
    AttentionPresenter presenter;
    /**
     * Rows waiting for a follow-status result, keyed by the adapter position at click time.
     * changeItemsStatus removes the entry when the result arrives.
     */
    private final SparseArray<AttentionPerson> pendingStatusItems = new SparseArray<>();
    /**
     * Page counter shared by refresh, load-more, onResume and showResult. showResult reads it when
     * the answer arrives to decide between replacing and appending.
     */
    int page = 1;
    /**
     * needRefresh starts true and is set again in onDestroyView, so onResume reloads page 1 once
     * per created view. isFIrst decides whether that reload also starts the refresh animation.
     */
    boolean needRefresh = true;
    boolean isFIrst = true;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        // articItems is replaced again in onActivityCreated, and that second list is the one
        // handed to the adapter.
        articItems = new ArrayList<>();
        initRefresh();
        return view;
    }

    public static UserAttentionFragment newInstance() {
        UserAttentionFragment fragment = new UserAttentionFragment();
        return fragment;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh resets to page 1 so showResult replaces the rows.
                page = 1;
                presenter.getData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more advances the page before the request is made.
                page++;
                presenter.getData(page);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        articItems = new ArrayList<>();
        articItemCommonAdapter = new CommonAdapter<AttentionPerson>(getActivity(), R.layout.item_attention_person, articItems) {
            @Override
            public void convert(ViewHolder holder, final AttentionPerson item, final int position) {
                holder.setText(R.id.tv_name, item.getUser_name());
                holder.setText(R.id.tv_position, item.getSub_title());
                // Followed rows get the followed label, which is overwritten by the mutual label
                // when the person is also a fan, plus the grey style. Unfollowed rows get the
                // follow label in blue.
                if (item.isHas_attention()) {
                    holder.setText(R.id.tv_btn_collect, "已关注");
                    if (item.isIs_fans()) {
                        holder.setText(R.id.tv_btn_collect, "相互关注");
                    }
                    holder.setTextColor(R.id.tv_btn_collect, getResources().getColor(R.color.textshallow));
                    holder.setBackgroundRes(R.id.tv_btn_collect, R.drawable.white_gray_soild);
                } else {
                    holder.setText(R.id.tv_btn_collect, "关注");
                    holder.setTextColor(R.id.tv_btn_collect, getResources().getColor(R.color.btn_blue));
                    holder.setBackgroundRes(R.id.tv_btn_collect, R.drawable.solid_btn_white_blue);
                }
                holder.setOnClickListener(R.id.tv_btn_collect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is stored under its position before the request so the result
                        // can be matched back to this person. The request asks for the opposite of
                        // the current state.
                        boolean has_attention = item.isHas_attention();
                        pendingStatusItems.put(position, item);
                        presenter.changeStatus(position, item.getUser_id(), !has_attention);
                    }
                });

                // Only the first row shows top_image. The else branch resets recycled rows.
                if (position == 0) {
                    holder.setVisible(R.id.top_image, true);
                } else {
                    holder.setVisible(R.id.top_image, false);
                }

                // The avatar URL is Config.picUrl followed by the person's head image path.
                holder.setAllImageFromNet(R.id.item_expert_pic, Config.picUrl + item.getHead_image_path(), R.color.gray);
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // User type 1 opens the person profile and any other type opens the
                        // company page. Both receive the user id and the current follow state.
                        if (item.getUser_type_id() == 1) {
                            bundle.putInt("userId", item.getUser_id());
                            bundle.putBoolean("has_attention", item.isHas_attention());
                            startActivity(new Intent(getActivity(), PersonInfoActivity.class).putExtras(bundle));
                        } else {
                            bundle.putInt("userId", item.getUser_id());
                            bundle.putBoolean("has_attention", item.isHas_attention());
                            startActivity(new Intent(getActivity(), CompanyIndexMsgActivity.class).putExtras(bundle));
                        }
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
        // The presenter must already be set here. The first page is requested only after the
        // adapter is attached.
        presenter.getData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per created view. While isFIrst is set it only requests page 1. When isFIrst
        // is already cleared it also starts the refresh animation before the request.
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
    public void setPresenter(AttentionPresenter attentionPresenter) {
        presenter = attentionPresenter;
    }

    @Override
    public void showResult(PageList<AttentionPerson> pageList) {
        // Every result closes both the refresh and load-more indicators and hides the progress
        // view before the list is updated.
        List<AttentionPerson> list = pageList.getList();
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty or missing first page clears the rows, shows the empty view in place of the
        // list and stops load-more.
        if (page == 1 && (list == null || list.size() == 0)) {
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (page == 1) {
                articItems.clear();
                articItems.addAll(list);
                articItemCommonAdapter.notifyDataSetChanged();
            } else {
                // A null later page leaves the rows as they are.
                if (list != null) {
                    articItems.addAll(list);
                    articItemCommonAdapter.notifyDataSetChanged();
                }
            }
            // The server's last-page flag stops further load-more.
            if (pageList.isLast_page()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 展示改变状态的结果
     */
    public void changeItemsStatus(final int position, boolean isAttention) {
        misDialog("");
        // position is the adapter position captured when the button was clicked; the row is
        // found again by the user id of the item clicked there.
        AttentionPerson clicked = pendingStatusItems.get(position);
        pendingStatusItems.remove(position);
        // With no stored item, the row now at that position is used, provided the position is
        // still in range.
        if (clicked == null && position >= 0 && position < articItems.size()) {
            clicked = articItems.get(position);
        }
        if (clicked != null) {
            // Every row with the same user id gets the new state, so repeated entries for one
            // person stay in step. For example, rows 2 and 17 that both hold user 40 both change.
            for (AttentionPerson person : articItems) {
                if (person.getUser_id() == clicked.getUser_id()) {
                    person.setHas_attention(isAttention);
                }
            }
        }
        // The whole list is redrawn even when no row matched.
        articItemCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the presenter's unsubscribe when the fragment itself is destroyed, not just its
        // view.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next onResume reload page 1 for the new view.
        needRefresh = true;
        isFIrst = true;
    }
}
