/*
 * Shows the chapter list in a pull-to-refresh list and opens a chapter's detail screen when a row
 * is tapped. onCreateView binds the views and hooks pull-to-refresh to presenter.getData.
 * onActivityCreated builds the adapter over articItems and attaches it. onResume loads the list
 * once per view lifetime, gated by needRefresh and isFIrst, and onDestroyView resets both flags.
 * showResult replaces the whole list and always closes load-more. misDialog hides the progress
 * overlay and stops the refresh animations after a failure.
 */
package com.ixdevia.personal.engine.framework.socity;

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
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.data.model.Chapter;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SocietyChapterFragment extends BaseFragment implements SocietyContract.SocietyChapterView {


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
    int page = 1;
    /**
     * The backing list shared with the adapter. showResult clears and refills this same list in
     * place, then notifies the adapter.
     */
    List<Chapter> articItems;
    CommonAdapter<Chapter> articItemCommonAdapter;
    SocietyChapterPresenter presenter;
    /**
     * needRefresh limits the load in onResume to once per view lifetime. isFIrst marks the first
     * load of a view, which skips the autoRefresh call.
     */
    boolean needRefresh = true;
    boolean isFIrst = true;
    LinearLayoutManager manager;

    /**
     * A value of 1 makes row taps open the chapter_detail path, and any other value opens
     * local_chapter_detail. The activity sets it after finding or adding the fragment.
     */
    private int type;
    public void setType(int type) {
        this.type = type;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, contentView);
        articItems = new ArrayList<>();
        initRefresh();
        return contentView;
    }


    public static SocietyChapterFragment newInstance() {
        return new SocietyChapterFragment();
    }

    private void initRefresh() {
        refreshLayout.setBackgroundResource(R.color.white);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the whole list. The refresh animation stops in
                // showResult or misDialog.
                presenter.getData();
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the list created in onCreateView. This has to come before initNotice, because
        // the adapter is built from this field on the next line.
        articItems = new ArrayList<>();
        initNotice();
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(articItemCommonAdapter);
    }

    private void initNotice() {

        articItemCommonAdapter = new CommonAdapter<Chapter>(getActivity(), R.layout.item_chapter, articItems) {
            @Override
            public void convert(ViewHolder holder, final Chapter item, int position) {
                holder.setText(R.id.tv_title,item.getChapter_name());
                // position is zero-based, so the first row shows 1.
                holder.setText(R.id.tv_position,String.valueOf(position + 1));
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // type is read when the row is clicked, not when it is bound. For chapter
                        // id 7 and type 1 the url is society/chapter_detail/7; for any other type
                        // it is society/local_chapter_detail/7.
                        bundle.putString("url",type == 1 ? "society/chapter_detail/"+item.getChapter_id() : "society/local_chapter_detail/"+ item.getChapter_id());
                        startActivity(new Intent(getActivity(), SocietyChapterDetailActivity.class).putExtras(bundle));
                    }
                });
            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Clearing the flag before loading means later resumes, such as returning from a
            // detail screen, keep the current list until onDestroyView sets the flag again.
            needRefresh = false;
            if (!isFIrst) {
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            page = 1;
            presenter.getData();
        }
    }

    @Override
    public void setPresenter(SocietyChapterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void misDialog(String msg) {
        super.misDialog(msg);
        // Hides the progress overlay and stops both refresh and load-more animations, so a failed
        // request leaves the list as it was with no spinner running.
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showResult(List<Chapter> showArticleItems) {
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();//关闭加载更多;
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A null or empty reply clears the list, hides it and shows the no-message panel instead.
        // Any non-empty reply replaces every item.
        if (showArticleItems == null || showArticleItems.size() == 0) {
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        articItems.clear();
        articItems.addAll(showArticleItems);
        articItemCommonAdapter.notifyDataSetChanged();
        // Load-more is closed after every fill, so the list counts as complete after one reply.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight when the fragment is destroyed. Destroying only the
        // view does not reach this call.
        presenter.unsubscribe();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next onResume, after the view is recreated, load the list
        // into the new views.
        needRefresh = true;
        isFIrst = true;
    }
}
