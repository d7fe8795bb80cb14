/*
 * Lets the user search tags and collect up to five of them as chips for a question being added.
 * Tags already on the AddQuestion given to setAddQuestion are split on commas and shown as checked
 * chips. Search submits go to SearchTagPresenter, which answers through showResult. The names list
 * holds the chosen tags and drives both the FlowLayout chips and the checked state of result rows,
 * so adding a row and removing a chip keep the two in step. getString joins names back into a
 * comma string, and setPresenter and setAddQuestion must be called before onActivityCreated.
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
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.FlowLayout;
import com.ixdevia.personal.engine.data.model.TagSearch;
import com.ixdevia.personal.engine.data.model.request.AddQuestion;
import com.ixdevia.personal.engine.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TagSearchFragment extends BaseFragment implements QuestionContract.SearchTagView {

    SearchTagPresenter mPresenter;

    /**
     * Empty until a query is submitted. The field outlives the view, so a recreated view repeats
     * the last search in onActivityCreated.
     */
    String keyword = "";

    @BindView(R.id.filter_edit)
    SearchView filterEdit;
    @BindView(R.id.id_flowlayout)
    FlowLayout idFlowlayout;
    @BindView(R.id.question_expert_list)
    RecyclerView questionExpertList;

    /**
     * Rows shown by the adapter; showResult refills it in place so the adapter keeps pointing at
     * the same list.
     */
    List<TagSearch> searchExperts;
    /**
     * Tags chosen so far, in chip order; the add button handler caps it at five.
     */
    List<TagSearch> names;
    CommonAdapter<TagSearch> adapter;
    LayoutInflater mInflater;
    /**
     * Source of the starting tags; when it stays null no chips are preloaded.
     */
    AddQuestion addQuestion;

    public void setAddQuestion(AddQuestion addQuestion) {
        this.addQuestion = addQuestion;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_search_expert, container, false);
        ButterKnife.bind(this, view);
        mInflater = LayoutInflater.from(getActivity());
        // Runs after ButterKnife.bind because it configures the bound filterEdit.
        setListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        names = new ArrayList<>();
        //增加已有的标签
        if (addQuestion!=null){
            String tagStr = addQuestion.getTags();
            if (!StringUtil.NullOrKong(tagStr)){
                // Example: "java,android" gives two checked chips, "java" and "android". When
                // StringUtil.NullOrKong reports the string empty, this block is skipped and names
                // stays empty.
                String[] tags = tagStr.split(",");
                for (int i = 0; i<tags.length;i++){
                    TagSearch tagSearch = new TagSearch();
                    tagSearch.setCheck(true);
                    tagSearch.setData(tags[i]);
                    names.add(tagSearch);
                }
                initFlow();
            }
        }

        searchExperts = new ArrayList<>();
        // Clicking an unchecked row's button adds that same TagSearch object to names, so a later
        // chip removal can find it by its data and uncheck it.
        adapter = new CommonAdapter<TagSearch>(getActivity(), R.layout.item_search_expert, searchExperts) {
            @Override
            public void convert(ViewHolder holder, TagSearch searchExpert, int position) {
                holder.setText(R.id.tv_thesis_username, searchExpert.getData());
                holder.setVisible(R.id.tv_thesis_pic, false);
                if (searchExpert.isCheck()) {
                    holder.setBackgroundRes(R.id.tv_btn_collect, R.drawable.white_gray_soild);
                    holder.setTextColorRes(R.id.tv_btn_collect, R.color.textshallow);
                    holder.setText(R.id.tv_btn_collect, "已添加");
                } else {
                    holder.setBackgroundRes(R.id.tv_btn_collect, R.drawable.solid_btn_white_blue);
                    holder.setTextColorRes(R.id.tv_btn_collect, R.color.btn_blue);
                    holder.setText(R.id.tv_btn_collect, "添加");
                }

                //为每条item设置event事件
                holder.setOnClickListener(R.id.tv_btn_collect, view -> {
                    if (!searchExpert.isCheck()) {
                        // With five tags already chosen the click only shows a toast and nothing
                        // is added.
                        if (TagSearchFragment.this.names.size() >= 5) {
                            showToast("最多邀请五位专家");
                            return;
                        }
                        // Setting the flag before notifyDataSetChanged redraws the row in its
                        // added style at once; checked rows ignore further clicks, so one result
                        // row cannot add its tag twice.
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

        // Repeats a prior search when the view is recreated; on a first start keyword is still
        // empty and no request is made.
        if(!keyword.equals("")){
            mPresenter.searchExpert(keyword);
        }

        //初始化
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        questionExpertList.setLayoutManager(manager);
        questionExpertList.setAdapter(adapter);

    }

    /**
     * Rebuilds every chip from names. Each chip's click removes its tag by the index captured at
     * build time, and because the whole layout is rebuilt after each removal, indexes stay matched
     * to names. Example: with [a, b, c], tapping b removes index 1, names becomes [a, c], and the
     * chips are rebuilt with indexes 0 and 1.
     */
    private void initFlow() {

        idFlowlayout.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            View view = mInflater.inflate(R.layout.item_flow, idFlowlayout, false);
            TextView tv = (TextView) view.findViewById(R.id.tv_name);
            int index = i;
            view.findViewById(R.id.ll_item).setOnClickListener(v -> {
                idFlowlayout.removeViewAt(index);
                TagSearch tagSearch = names.remove(index);
                initFlow();
                // Unchecks the removed tag in the current results so its add button works again.
                setCheck(tagSearch);
            });
            tv.setText(names.get(i).getData());
            idFlowlayout.addView(view);

        }
    }

    /**
     * Matches by data text, not by object, so results from a later search that hold the same tag
     * are unchecked too.
     */
    private void setCheck(TagSearch tagSearch) {

        for (TagSearch tag : searchExperts) {
            if (tag.getData().equals(tagSearch.getData())) {
                tag.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();

    }

    //监听
    private void setListener() {

        // Keeps the search field expanded instead of collapsing it to an icon.
        filterEdit.setIconifiedByDefault(false);
        filterEdit.setQueryHint("搜索标签");
        setUnderLinetransparent(filterEdit);//设置searchview下划线透明
        filterEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submits show a toast and send no request. Returning false leaves the
                // SearchView's default submit handling in place.
                if (query == null || query.equals("")) {
                    showToast("请输入查询参数");
                    return false;
                }
                keyword = query;
                mPresenter.searchExpert(keyword);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

    }
    public static TagSearchFragment newInstance() {
        return new TagSearchFragment();
    }


    @Override
    public void showResult(List<TagSearch> markModels) {

        // Called with an empty message before the list is touched, on every answer.
        misDialog("");

        // A null list leaves the current rows untouched.
        if (markModels != null) {
            searchExperts.clear();
            // Marks results whose data matches a chosen tag as checked, so their buttons show as
            // already added.
            if (names != null && names.size() > 0) {
                for (TagSearch tag : markModels) {
                    for (TagSearch cl : names) {
                        if (tag.getData().equals(cl.getData())) {
                            tag.setCheck(true);
                        }
                    }
                }
            }
            searchExperts.addAll(markModels);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Joins the chosen tags with commas and drops the trailing comma the loop leaves, e.g. [a, b]
     * gives "a,b". No tags gives an empty string.
     */
    public String getString(){

        StringBuffer str = new StringBuffer();

        if (names == null || names.size() == 0) {
            return str.toString();
        } else {

            for (TagSearch tags : names) {
                str.append(tags.getData());
                str.append(",");
            }
            if (str.length() > 0) {
                str.deleteCharAt(str.length() - 1);
            }
            return str.toString();
        }
    }

    @Override
    public void setPresenter(SearchTagPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * After a submit succeeds, closes the search and add-question activities through MyApplication
     * and then finishes the host activity.
     */
    public void showSuccess() {

        misDialog("提交成功");
        MyApplication.getInstance().closeActivity(SearchExpertActivity.class.getName());
        MyApplication.getInstance().closeActivity(AddQuestionActivity.class.getName());
        getActivity().finish();

    }
}
