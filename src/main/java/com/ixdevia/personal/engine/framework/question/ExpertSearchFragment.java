/*
 * Lets the user search experts by keyword and invite up to five of them. Chosen experts appear as
 * removable chips in a flow layout above the results list. names holds the chosen experts and
 * searchExperts the current results. Each result's check flag mirrors whether an entry with the
 * same user_id is in names. onCreateView binds views and the search listener, onActivityCreated
 * builds the lists and adapter, and searches run through the SearchExpertPresenter given via
 * setPresenter, coming back through showResult. getString hands the chosen ids to the caller.
 */
package com.ixdevia.personal.engine.framework.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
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
import com.ixdevia.personal.engine.common.view.FlowLayout;
import com.ixdevia.personal.engine.data.model.SearchExpert;
import com.ixdevia.personal.engine.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpertSearchFragment extends BaseFragment implements QuestionContract.SearchExperView {

    LayoutInflater mInflater;
    @BindView(R.id.filter_edit)
    SearchView filterEdit;
    @BindView(R.id.id_flowlayout)
    FlowLayout idFlowlayout;
    @BindView(R.id.question_expert_list)
    RecyclerView questionExpertList;

    private int expertId;

    private String expertName;

    /**
     * Must be called before onActivityCreated, where a positive expertId becomes the first,
     * pre-checked chip.
     */
    public void setExpertId(int expertId, String expertName) {
        this.expertId = expertId;
        this.expertName = expertName;
    }

    SearchExpertPresenter mPresenter;

    /**
     * A non-empty keyword makes onActivityCreated rerun the last search when the view is rebuilt.
     */
    String keyword = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_search_expert, container, false);
        ButterKnife.bind(this, view);
        mInflater = LayoutInflater.from(getActivity());
        setListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // names is rebuilt on every onActivityCreated, so earlier picks are dropped and only the
        // expertId preselection is restored.
        names = new ArrayList<>();
        if (expertId > 0) {
            SearchExpert expert = new SearchExpert();
            expert.setCheck(true);
            expert.setUser_id(expertId);
            expert.setUser_name(expertName);
            names.add(expert);
            initFlow();
        }
        searchExperts = new ArrayList<>();
        adapter = new CommonAdapter<SearchExpert>(getActivity(), R.layout.item_search_expert, searchExperts) {
            @Override
            public void convert(ViewHolder holder, SearchExpert searchExpert, int position) {
                holder.setText(R.id.tv_thesis_username, searchExpert.getUser_name());
                holder.setAllImageFromNet(R.id.tv_thesis_pic, Config.picUrl + searchExpert.getHead_image_path(), R.color.gray);
                // A checked row shows the grey "added" styling; an unchecked row shows the blue
                // invite button.
                if (searchExpert.isCheck()) {
                    holder.setBackgroundRes(R.id.tv_btn_collect, R.drawable.white_gray_soild);
                    holder.setTextColorRes(R.id.tv_btn_collect, R.color.textshallow);
                    holder.setText(R.id.tv_btn_collect, "已添加");
                } else {
                    holder.setBackgroundRes(R.id.tv_btn_collect, R.drawable.solid_btn_white_blue);
                    holder.setTextColorRes(R.id.tv_btn_collect, R.color.btn_blue);
                    holder.setText(R.id.tv_btn_collect, "邀请");
                }
                // Only unchecked rows react to a tap. A chosen expert is removed through its chip,
                // not through this button.
                holder.setOnClickListener(R.id.tv_btn_collect, v -> {
                    if (!searchExpert.isCheck()) {
                        // The limit counts names, preselection included; with five chosen, a sixth
                        // tap shows a toast and leaves the row unchecked.
                        if (names.size() >= 5) {
                            showToast("最多邀请五位专家");
                            return;
                        }
                        searchExpert.setCheck(true);
                        adapter.notifyDataSetChanged();
                        names.add(searchExpert);
                        initFlow();
                    }
                });
            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };
        if (!keyword.equals("")) {
            mPresenter.searchExpert(keyword);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        questionExpertList.setLayoutManager(manager);
        questionExpertList.setAdapter(adapter);

    }

    /**
     * Rebuilds every chip from names. Each chip's listener captures its own index, which stays
     * valid because the whole layout is rebuilt after every removal. For example, with chips A, B,
     * C, tapping B removes index 1, and the rebuild gives A at 0 and C at 1.
     */
    private void initFlow() {
        idFlowlayout.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            View view = mInflater.inflate(R.layout.item_flow, idFlowlayout, false);
            TextView nameView = view.findViewById(R.id.tv_name);
            final int finalI = i;
            view.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    idFlowlayout.removeViewAt(finalI);
                    SearchExpert searchExpert = names.remove(finalI);
                    initFlow();
                    // Runs after the rebuild so the matching result row gets its invite button
                    // back.
                    setCheck(searchExpert);
                }
            });
            nameView.setText(names.get(i).getUser_name());
            idFlowlayout.addView(view);
        }
    }

    List<SearchExpert> names;

    /**
     * Matches by user_id rather than identity, because names can hold objects not in
     * searchExperts, such as the preselected expert or picks from an earlier search.
     */
    private void setCheck(SearchExpert searchExpert) {
        for (SearchExpert expert : searchExperts) {
            if (expert.getUser_id() == searchExpert.getUser_id()) {
                expert.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    CommonAdapter<SearchExpert> adapter;

    private void setListener() {
        filterEdit.setIconifiedByDefault(false);
        setUnderLinetransparent(filterEdit);
        // Only submit triggers a search; text changes are ignored. Returning false leaves the
        // SearchView's default submit handling in place.
        filterEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A null or empty query shows a toast and starts no search.
                if (s == null || s.equals("")) {
                    showToast("请输入查询参数");
                } else {
                    keyword = s;
                    mPresenter.searchExpert(keyword);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }

    List<SearchExpert> searchExperts;

    public static ExpertSearchFragment newInstance() {
        return new ExpertSearchFragment();
    }

    @Override
    public void showResult(List<SearchExpert> expertList) {
        misDialog("");
        // A null list leaves the previous results on screen.
        if (expertList != null) {
            searchExperts.clear();
            // New results whose user_id is already chosen are marked checked, so a fresh search
            // still shows those experts as added.
            if (names != null && names.size() > 0) {
                for (SearchExpert searchExpert : expertList) {
                    for (SearchExpert expert : names) {
                        if (searchExpert.getUser_id() == expert.getUser_id()) {
                            searchExpert.setCheck(true);
                        }
                    }
                }
            }
            searchExperts.addAll(expertList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the chosen ids with commas; for example ids 3, 7 and 12 give "3,7,12". Returns an
     * empty string when nothing is chosen or names is not yet created.
     */
    public String getString() {
        StringBuffer ids = new StringBuffer();
        if (names != null && names.size() != 0) {
            for (SearchExpert searchExpert : names) {
                ids.append(searchExpert.getUser_id()).append(",");
            }
            // Drops the trailing comma left by the loop.
            if (ids.length() > 0) {
                ids.deleteCharAt(ids.length() - 1);
            }
        }
        return ids.toString();
    }

    @Override
    public void setPresenter(SearchExpertPresenter presenter) {
        mPresenter = presenter;
    }
}
