/*
 * Presents a paged search over talents, filtered by a keyword and by category ids chosen from
 * popup tabs. The fields page, ids and keywords are shared by pull-to-refresh, load-more, search
 * submit and category selection. Each of these calls presenter.getSearchData(page, ids, keywords).
 * showSearch then replaces or extends the list depending on page. The tabs are built in initCates
 * from the presenter's getCates result. Contact details are a separate flow: getTalentPerson leads
 * to needPoint, which opens a confirmation activity with request code 213. A result of 212 leads
 * to payTalentPoint, and showMsg then displays the details.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.adapter.ExpertItemAdapter;
import com.ixdevia.personal.engine.common.adapter.TalentInfoItemAdapter;
import com.ixdevia.personal.engine.common.pop.SortPopup;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.data.model.PersonMsg;
import com.ixdevia.personal.engine.data.model.Talent;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.expert.PersonInfoActivity;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.CompanyTalentPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.PersonDialogActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompanyTalentFragment extends BaseFragment implements
        UserCenterContract.CompanyTalentView {

    CompanyTalentPresenter presenter;
    @BindView(R.id.filter_edit)
    SearchView filterEdit;
    @BindView(R.id.lin_cate)
    LinearLayout linCate;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.searc_list)
    ListView searcList;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list instance is passed to the adapter, so changes to it show after
     * notifyDataSetChanged.
     */
    List<Talent> searchItems;
    TalentInfoItemAdapter itemAdapter;
    private List<CategoryItem> categoryItems;
    //key= cate_index  value=popup
    private Map<Integer, SortPopup> sortPopupMap;
    /**
     * Holds one selected id string per key passed to the popup's onTvClick. updateCateIds joins
     * the values into ids. It stays null when initCates receives an empty list.
     */
    Map<Integer, String> cateIdsMap;
    /**
     * Page numbers start at 1. The page resets to 1 on refresh, on a new keyword or on a category
     * change, and increases by one on load-more.
     */
    private int page = 1;
    /**
     * Both filters start empty, so the first request is unfiltered.
     */
    String keywords = "";
    String ids = "";
    /**
     * Remembers the person id between needPoint and onActivityResult, where it is passed to
     * payTalentPoint.
     */
    int contactId;

    @Nullable
    @Override
    public View onCreateView
            (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.company_search_expert, container, false);
        ButterKnife.bind(this, v);
        // Runs after bind because it configures filterEdit.
        setListener();
        return v;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list and adapter are created before the first requests, so showSearch always has a
        // target to fill.
        searchItems = new ArrayList<>();
        itemAdapter = new TalentInfoItemAdapter(getActivity(), searchItems);
        itemAdapter.setOnBtnClick(new ExpertItemAdapter.OnBtnClick() {
            @Override
            public void onTvAttentionClick(int position, boolean flag) {
                // The flag argument is ignored. Any press asks the presenter for this person's
                // contact.
                int expertId = searchItems.get(position).getPerson_id();
                presenter.getTalentPerson(expertId);
            }

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Passes the person id as "userId" and the attention state as "has_attention" to
                // PersonInfoActivity.
                bundle.putInt("userId", searchItems.get(position).getPerson_id());
                bundle.putBoolean("has_attention", searchItems.get(position).isHas_attention());
                startActivity(new Intent(getActivity(), PersonInfoActivity.class).putExtras(bundle));
            }
        });
        searcList.setAdapter(itemAdapter);
        // Stays hidden until the first showSearch makes it visible.
        searcList.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getSearchData(page, ids, keywords);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.getSearchData(page, ids, keywords);
            }
        });
        // Categories and page 1 are requested together. Each result arrives through its own
        // callback.
        showDialog();
        presenter.getCates();
        presenter.getSearchData(page, ids, keywords);
    }

    private void setListener() {
        filterEdit.setIconifiedByDefault(false);
        setUnderLinetransparent(filterEdit);
        filterEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty or null submit only shows a toast, so the previous keywords remain in
                // use. Returning false lets SearchView perform its default submit handling.
                if (s != null && !s.equals("")) {
                    keywords = s;
                    page = 1;
                    presenter.getSearchData(page, ids, keywords);
                } else {
                    showToast("请输入查询参数");
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }

    public void initCates(List<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
        // With no categories no tabs are added, and both maps stay null.
        if (categoryItems.size() > 0) {
            sortPopupMap = new HashMap<>();
            cateIdsMap = new HashMap<>();
            for (int i = 0; i < categoryItems.size(); i++) {
                addCate(i, this.categoryItems.get(i));
            }
        }
    }

    private void addCate(int cateIndex, CategoryItem categoryItem) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_cate_titile, null);
        // The tab width is Constant.width minus 20 dp, split evenly among the groups. For example,
        // with width 1080 and a 3 px/dp density, (1080 - 60) / 3 groups = 340 px per tab.
        int width = (Constant.width - SizeUtil.dip2px(getActivity(), 20)) / categoryItems.size();
        int height = SizeUtil.dip2px(getActivity(), 40);
        LinearLayout.LayoutParams layoutParams_title = new LinearLayout.LayoutParams(width, height);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rel_chance);
        TextView title_tv = (TextView) view.findViewById(R.id.select_tv);
        ImageView holi_image = (ImageView) view.findViewById(R.id.lin_holi);
        title_tv.setText(categoryItem.getCategory_group_name());
        relativeLayout.setLayoutParams(layoutParams_title);
        // The lin_holi image is hidden only on the last tab.
        if (cateIndex == categoryItems.size() - 1) {
            holi_image.setVisibility(View.GONE);
        } else {
            holi_image.setVisibility(View.VISIBLE);
        }
        relativeLayout.setOnClickListener(v -> {
            // Each popup is created on the first click of its tab and reused afterwards through
            // sortPopupMap.
            SortPopup sortPopup = sortPopupMap.get(cateIndex);
            if (sortPopup == null) {
                sortPopup = new SortPopup(getActivity(), categoryItem.getCategory_group_id(), categoryItem.getCategories());
                sortPopupMap.put(cateIndex, sortPopup);
            }
            // The item listener is set again on every click of the tab.
            sortPopup.setItemClick(new SortPopup.OnItemClick() {
                @Override
                public void onTvClick(int cateGoryId, String cateIayoutds) {
                    String existCateId = cateIdsMap.get(cateGoryId);
                    // A new search starts only when the selection for that key changes. Picking
                    // the same value again does nothing.
                    if (existCateId == null || !existCateId.equals(cateIayoutds)) {
                        cateIdsMap.put(cateGoryId, cateIayoutds);
                        updateCateIds();
                    }
                }
            });
            // Repeated clicks on a tab toggle its popup open and closed.
            if (sortPopup.isShowing()) {
                sortPopup.dismiss();
            } else {
                sortPopup.showPopupWindow(linTop);
            }
        });

        linCate.addView(view);
    }

    /**
     * Rebuilds ids from cateIdsMap and restarts from page 1. The values are joined in HashMap key
     * order, which is unspecified. For example, {3:"12", 5:"7,8"} gives "12,7,8" or "7,8,12".
     */
    final void updateCateIds() {
        page = 1;
        StringBuffer stringBuffer = new StringBuffer();
        Set<Integer> set = cateIdsMap.keySet();
        for (Integer item : set) {
            stringBuffer.append(cateIdsMap.get(item));
            stringBuffer.append(",");
        }
        // Removes the trailing comma. An empty map yields an empty ids string.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        ids = stringBuffer.toString();
        // Shows the refresh header. showSearch closes it through finishRefresh.
        refreshLayout.autoRefresh();
        presenter.getSearchData(page, ids, keywords);
    }


    public static CompanyTalentFragment newInstance() {
        return new CompanyTalentFragment();
    }

    @Override
    public void showSearch(PageList<Talent> pageList) {
        misDialog("");
        List<Talent> list = pageList.getList();
        // Both indicators are closed on every result, whether it came from refresh or from
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        searcList.setVisibility(View.VISIBLE);

        // An empty first page clears the list, shows the no-message view and disables further
        // load-more.
        if (page == 1 && (list == null || list.size() == 0)) {
            relNomsg.setVisibility(View.VISIBLE);
            searcList.setVisibility(View.GONE);
            searchItems.clear();
            itemAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        } else {
            relNomsg.setVisibility(View.GONE);
        }
        // Page 1 replaces the contents. Later pages append, and a null later page leaves the list
        // unchanged.
        if (page == 1) {
            searchItems.clear();
            searchItems.addAll(list);
            itemAdapter.notifyDataSetChanged();
        } else {
            if (list != null) {
                searchItems.addAll(list);
                itemAdapter.setItems(searchItems);
                itemAdapter.notifyDataSetChanged();
            }
        }
        // Once the server marks the last page, load-more is disabled.
        if (pageList.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Stores the person id and asks for confirmation through PersonDialogActivity. The point cost
     * is shown in the dialog content.
     */
    @Override
    public void needPoint(String point, int id) {
        misDialog("");
        contactId = id;
        Bundle bundle = new Bundle();
        bundle.putString(Constant.MYDIALOG.TITLE, "擎网提示");
        bundle.putString(Constant.MYDIALOG.CONTENT, "确认消耗" + point + "积分获取该专家的联系方式？");
        bundle.putString(Constant.MYDIALOG.SURETV, "确认");
        // Request code 213 is matched in onActivityResult.
        startActivityForResult(new Intent(getActivity(), PersonDialogActivity.class).putExtras(bundle), 213);
    }

    @Override
    public void showMsg(PersonMsg personMsg) {
        misDialog("");
        Bundle bundle = new Bundle();
        bundle.putString(Constant.MYDIALOG.TITLE, "联系方式");
        // The contact dialog lists name, mobile and email on separate lines, and its confirm text
        // is empty.
        bundle.putString(Constant.MYDIALOG.CONTENT, "名称：" + personMsg.getName() + "\n联系电话：" + personMsg.getMobile() + "\n邮箱：" + personMsg.getEmail());
        bundle.putString(Constant.MYDIALOG.SURETV, "");
        startActivityForResult(new Intent(getActivity(), PersonDialogActivity.class).putExtras(bundle), 213);
    }

    @Override
    public void setPresenter(CompanyTalentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter when the fragment is destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 213) {
            // Only result code 212 for request 213 spends points, and it uses the contactId stored
            // by needPoint.
            if (resultCode == 212) {
                presenter.payTalentPoint(contactId);
            }
        }
    }
}
