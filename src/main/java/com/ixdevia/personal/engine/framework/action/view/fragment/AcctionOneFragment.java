/*
 * Shows a paged, refreshable list of activities filtered by a keyword string. The presenter
 * arrives through setPresenter and fetches pages by number, and each page returns through
 * showResult, which replaces the rows on page 1 and appends them on later pages. Pull-to-refresh
 * resets page to 1 and load-more increments it. onResume refetches page 1 when needRefresh is set,
 * and both updatekeywords and onDestroyView set it. Tapping a row opens ActionDetailActivity with
 * that activity's id.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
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
import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.action.contract.ActionContract;
import com.ixdevia.personal.engine.framework.action.presenter.ActionDetailActivity;
import com.ixdevia.personal.engine.framework.action.presenter.ActionOnePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AcctionOneFragment extends BaseFragment implements ActionContract.ActionOneView {

    ActionOnePresenter presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.pro_pb)
    ProgressBar proPb;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;

    /**
     * page is shared by the listeners, onResume and showResult; showResult reads it to choose
     * between replacing and appending, so it must still hold the number of the page last
     * requested.
     */
    int page = 1;
    CommonAdapter<ActivityItem> articItemCommonAdapter;
    LinearLayoutManager manager;
    List<ActivityItem> articItems;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        // onActivityCreated replaces this list, and the adapter is bound to that later one.
        articItems = new ArrayList<>();
        initRefresh();
        return view;

    }

    public static AcctionOneFragment newInstance() {
        AcctionOneFragment fragment = new AcctionOneFragment();
        return fragment;
    }

    private void initRefresh() {

        // Pull-to-refresh starts again at page 1 with the current keywords.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            presenter.getData(page, keywords);
        });
        // page is advanced before the request, so showResult sees the number of the page that was
        // asked for.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            presenter.getData(page, keywords);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        articItems = new ArrayList<>();
        // convert builds each row from its item: a coloured status badge before the title, the
        // sign-up dates, the picture and a tap action.
        articItemCommonAdapter = new CommonAdapter<ActivityItem>(getActivity(), R.layout.item_learn_action, articItems) {
            @Override
            public void convert(ViewHolder helper, ActivityItem item, int position) {
                // This colour is used for status 1, status 3 and any other value; only status 2
                // switches the badge to another colour.
                BackgroundColorSpan color = new BackgroundColorSpan(Color.parseColor("#5A96DC"));//文字背景颜色

                String interval = " 报名未开始 ";
                switch (item.getActivity_status()) {
                    case 1:
                        interval = " 报名未开始 ";
                        break;
                    case 2:
                        color = new BackgroundColorSpan(Color.parseColor("#F5A623"));
                        interval = " 报名中 ";
                        break;
                    case 3:
                        interval = " 报名已结束 ";
                        break;
                }
                // Example: status 2 with title "A" gives " 报名中  A", and both spans cover only the
                // first interval.length() characters, which is the padded label.
                String time = interval + " " + item.getTitle();
                SpannableString spannableString = new SpannableString(time);//文字前景颜色，从0开始；第三个参数表示要修改的内容的长度
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, interval.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the label take the
                // badge background as well.
                spannableString.setSpan(color, 0, interval.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                helper.setTextSpan(R.id.tv_lern_title, spannableString);
                helper.setText(R.id.item_learning_time, "报名时间：" + item.getDate_join_from_str()+"-"+item.getDate_join_to_str());

                // With no image path, the picture slot shows the gray colour resource and nothing
                // is loaded.
                if (StringUtil.NullOrKong(item.getImage_path())) {
                    helper.setImageResource(R.id.item_learn_pic, R.color.gray);
                } else {
                    helper.setVisible(R.id.item_learn_pic, true);
                    // The item's image path is appended to Config.picUrl, and gray is passed as
                    // the fallback.
                    helper.setAllImageFromNet(R.id.item_learn_pic, Config.picUrl + item.getImage_path(), R.color.gray);
                }
                helper.setOnClickListener(R.id.content, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getActivity_id());
                    startActivity(new Intent(getActivity(), ActionDetailActivity.class)
                            .putExtras(bundle));
                });
            }

            @Override
            public void footConvert(ViewHolder helper) {

            }
        };
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(articItemCommonAdapter);
        // First fetch once the adapter exists; setPresenter must have been called before this
        // point.
        presenter.getData(page, keywords);
    }

    /**
     * Every request from this fragment sends the current keywords.
     */
    String keywords = "";
    /**
     * needRefresh and isFIrst together decide what onResume does.
     */
    boolean needRefresh = true;

    /**
     * Only stores the filter and marks the list stale; the list reloads at the next onResume.
     */
    public void updatekeywords(String str) {
        keywords = str;
        needRefresh = true;
    }

    boolean isFIrst = true;

    @Override
    public void onResume() {
        super.onResume();
        // Example: on the first resume after creation isFIrst is true, so only getData(1) runs;
        // after updatekeywords, isFIrst is false, so autoRefresh also starts the refresh indicator
        // before page 1 is requested.
        if (needRefresh) {
            needRefresh = false;
            if (!isFIrst) {
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            page = 1;
            presenter.getData(page, keywords);
        }

    }

    @Override
    public void setPresenter(ActionOnePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(PageList<ActivityItem> data) {
        // Whichever page arrives, the progress view is hidden and both refresh and load-more
        // indicators are stopped first.
        List<ActivityItem> records = data.getList();
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // On page 1, a null or empty list clears the old rows, shows the empty message, hides the
        // list and stops further load-more.
        if (page == 1) {
            if (records == null || records.size() == 0) {
                relNomsg.setVisibility(View.VISIBLE);
                articItems.clear();
                articItemCommonAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            articItems.clear();
            articItems.addAll(records);
            articItemCommonAdapter.notifyDataSetChanged();
        } else {
            // A null list on a later page leaves the existing rows untouched.
            if (records != null) {
                articItems.addAll(records);
                articItemCommonAdapter.notifyDataSetChanged();
            }
        }
        // The last page disables load-more so no page beyond it is requested.
        if (data.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter's pending work when the fragment is destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view will be rebuilt, so these flags are reset and the next onResume loads page 1
        // again without the auto-refresh animation.
        needRefresh = true;
        isFIrst = true;
    }
}
