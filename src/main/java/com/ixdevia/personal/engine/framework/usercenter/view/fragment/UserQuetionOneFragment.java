/*
 * Shows a paged, pull-to-refresh list of MyQuestionItem entries for the current user, and labels
 * each row's status according to the list type set through setType. Refresh and load-more share
 * the page field with showResult: page 1 replaces the list and later pages append to it. onResume
 * loads page 1 when needRefresh is set; tapping a row, calling updateItems or recreating the view
 * sets it again. Tapping a row opens a WebViewActivity on the question's detail URL. The presenter
 * and the type must be set before the fragment resumes and its rows are bound.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.MyQuestionItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserQuestionPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserQuetionOneFragment extends BaseFragment implements UserCenterContract.UserMyQuestionView {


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

    @BindView(R.id.header)
    MaterialHeader header;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    CommonAdapter<MyQuestionItem> articItemCommonAdapter;

    List<MyQuestionItem> articItems;

    /**
     * Chooses the status-label rules in convert: 1, 2 or 3; any other value sets no status text.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }


    LinearLayoutManager manager;

    UserQuestionPresenter presenter;

    int page = 1;

    /**
     * Read in onActivityCreated from the application's current user and compared with each item's
     * accept_answer_user_id.
     */
    int userId;

    private String strIds = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        articItems = new ArrayList<>();
        initRefresh();
        return view;
    }

    public static UserQuetionOneFragment newInstance() {
        return new UserQuetionOneFragment();
    }

    /**
     * Refresh resets page to 1 and load-more increments it before requesting, so showResult can
     * tell replacing from appending.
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
                page++;
                presenter.getData(page);
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        articItems = new ArrayList<>();

        // Requires a logged-in user, because getUser_2() is dereferenced directly.
        userId = MyApplication.getInstance().getUser_2().getUser_id();

        articItemCommonAdapter = new CommonAdapter<MyQuestionItem>(getActivity(), R.layout.item_my_question, articItems) {
            @Override
            public void convert(ViewHolder holder, final MyQuestionItem o, int position) {
                // The answer count and the creation date are each wrapped in fixed label text.
                holder.setText(R.id.tv_answer_count, "\u5df2\u6709" + o.getTotal_answer_count() + "\u4e2a\u56de\u7b54");
                holder.setText(R.id.tv_thesis_time, "\u4e0a\u4f20\u65f6\u95f4\uff1a" + o.getDate_created_str());
                // The tag row is shown only for tags that are non-null and non-empty; the else
                // branch hides it on recycled holders.
                if (o.getTags() != null && !o.getTags().equals("")) {
                    holder.setLabel(R.id.labels, o.getTags());
                    holder.setVisible(R.id.lin_tag, true);
                } else {
                    holder.setVisible(R.id.lin_tag, false);
                }

                // status label depends on the list type
                switch (type) {
                    // Type 1 picks one of two labels, chosen only by has_answer.
                    case 1:
                        if (o.isHas_answer()) {
                            holder.setTextColorRes(R.id.tv_status, R.color.btn_blue);
                            holder.setText(R.id.tv_status, "\u5df2\u89e3\u51b3");
                        } else {
                            holder.setTextColorRes(R.id.tv_status, R.color.textdeep);
                            holder.setText(R.id.tv_status, "\u5f85\u89e3\u51b3");
                        }
                        break;
                    case 2:
                        // Order matters: the accepted-but-hidden check must come before the plain
                        // accepted check, or it could never match. An accept id of 0 means no
                        // answer has been accepted.
                        if (o.getAccept_answer_user_id() == userId && !o.isShow_answer()) {
                            holder.setTextColorRes(R.id.tv_status, R.color.answe_status);
                            holder.setText(R.id.tv_status, "\u88ab\u91c7\u7eb3\u88ab\u9690\u85cf");
                        } else if (o.getAccept_answer_user_id() == userId) {
                            holder.setTextColorRes(R.id.tv_status, R.color.answe_status);
                            holder.setText(R.id.tv_status, "\u88ab\u91c7\u7eb3");
                        } else if (o.getAccept_answer_user_id() != 0) {
                            holder.setTextColorRes(R.id.tv_status, R.color.answe_status);
                            holder.setText(R.id.tv_status, "\u672a\u91c7\u7eb3");
                        } else {
                            holder.setTextColorRes(R.id.tv_status, R.color.textdeep);
                            holder.setText(R.id.tv_status, "\u5e26\u91c7\u7eb3");
                        }
                        break;
                    case 3:
                        // Type 3 checks answered first; only answered items are then split by
                        // whose answer was accepted, with 0 again meaning none.
                        if (!o.isAnswered()) {
                            holder.setTextColorRes(R.id.tv_status, R.color.textdeep);
                            holder.setText(R.id.tv_status, "\u5f85\u89e3\u51b3");
                        } else if (o.getAccept_answer_user_id() == userId) {
                            holder.setTextColorRes(R.id.tv_status, R.color.answe_status);
                            holder.setText(R.id.tv_status, "\u88ab\u91c7\u7eb3");
                        } else if (o.getAccept_answer_user_id() != 0) {
                            holder.setTextColorRes(R.id.tv_status, R.color.textdeep);
                            holder.setText(R.id.tv_status, "\u5df2\u88ab\u89e3\u51b3");
                        } else {
                            holder.setTextColorRes(R.id.tv_status, R.color.textdeep);
                            holder.setText(R.id.tv_status, "\u672a\u91c7\u7eb3");
                        }
                        break;
                    default:
                        break;
                }
                // A zero point value shows the plain title; otherwise the title is prefixed with
                // an icon and the colored point value.
                if (o.getPoint() == 0) {
                    holder.setText(R.id.thesis_content, o.getTitle());
                } else {
                    // The text is "1 <point> <title>"; the first character is only a placeholder
                    // that the ImageSpan covers. The color span runs from index 2 to 2 + the
                    // length of the point value, so for point 50 the string is "1 50 Title" and
                    // [2, 4) colors "50".
                    String str = "1 " + o.getPoint() + " " + o.getTitle();
                    SpannableString spannableString = new SpannableString(str);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.point_color)), 2, String.valueOf(o.getPoint()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ImageSpan imageSpan = new ImageSpan(getActivity(), R.mipmap.ico_question_point_light, ImageSpan.ALIGN_BOTTOM);
                    // Items with an answer get a second color span over the same range, using the
                    // shallow color, and the gray icon instead of the light one.
                    if (o.isHas_answer()) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textshallow)), 2, String.valueOf(o.getPoint()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        imageSpan = new ImageSpan(getActivity(), R.mipmap.question_point_gray, ImageSpan.ALIGN_BOTTOM);
                    }
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setTextSpan(R.id.thesis_content, spannableString);
                }

                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int questionId = o.getQuestion_id();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "\u95ee\u7b54\u8be6\u60c5");
                        // Setting needRefresh here makes returning from the detail page reload
                        // page 1 in onResume.
                        needRefresh = true;
                        bundle.putString("url", Config.apiUri + "/appquestion/detail/" + questionId);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class).putExtras(bundle);
                        startActivity(intent);
                    }
                });


                // Only the first comma-separated path is shown, prefixed with Config.picUrl. The
                // length check covers input such as ",", which split turns into an empty array.
                if (StringUtil.NullOrKong(o.getImage_paths())) {
                    holder.setVisible(R.id.item_image, false);
                } else {
                    holder.setVisible(R.id.item_image, true);
                    String[] paths = o.getImage_paths().split(",");
                    if (paths.length > 0) {
                        holder.setAllImageFromNet(R.id.item_image, Config.picUrl + paths[0], R.color.gray);
                    }
                }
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
     * Stores the id string and arms a reload; nothing is fetched until the next onResume.
     */
    public void updateItems(String strId) {
        strIds = strId;
        needRefresh = true;
    }

    boolean needRefresh = true;
    boolean isFIrst = true;

    @Override
    public void onResume() {
        super.onResume();
        // Same gating as the points list: the first resume after the view is created loads
        // silently, and later armed resumes also start the refresh-header animation.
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
    public void setPresenter(UserQuestionPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showResult(PageList<MyQuestionItem> pageList) {
        List<MyQuestionItem> items = pageList.getList();
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty or null first page shows the no-message layout, hides the list and disables
        // load-more; a null later page appends nothing.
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
        // Load-more stops only when the server marks the last page, even if that page was empty.
        if (pageList.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view starts over: it loads again on resume, without the animation.
        needRefresh = true;
        isFIrst = true;
    }
}
