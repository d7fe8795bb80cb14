/*
 * Shows a paged, pull-to-refresh list of exhibition items with banner ad rows mixed in, and hands
 * every fetch to IndexExhibitionOnePresenter. The refresh and load-more listeners, onResume and
 * the filter setters all set the shared page counter and the strIds/keywords filters, then call
 * presenter.getData. The presenter answers through showResult, which replaces or appends rows in
 * articItems and inserts banners supplied earlier through initBanner. setPresenter must run before
 * the view is created and resumed, since the listeners and onResume call the presenter directly.
 */
package com.ixdevia.personal.engine.framework.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.BannerUtil;
import com.ixdevia.personal.engine.common.utils.SizeUtil;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.BannerItem;
import com.ixdevia.personal.engine.data.model.ExhibitionItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IndexExhibitionOneFragment extends BaseFragment implements ExhibitionContract.IndexKnowView {
    IndexExhibitionOnePresenter presenter;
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
     * 1-based index of the page last requested; showResult reads it when the result arrives to
     * choose between replacing and appending rows and to decide which banner to add.
     */
    int page = 1;
    CommonAdapter<ExhibitionItem> articItemCommonAdapter;
    List<ExhibitionItem> articItems;
    LinearLayoutManager manager;
    LinearLayout.LayoutParams params;
    /**
     * Filters sent with every getData call; updateItems and updateKeywords change them, and the
     * change takes effect on the next resume.
     */
    private String strIds = "", keywords = "";
    List<BannerItem> bannerItems;
    /**
     * needRefresh makes the next onResume reload page 1; isFIrst keeps the first such reload after
     * the view is created from also calling autoRefresh.
     */
    boolean needRefresh=true,isFIrst=true;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.smart_receview, container, false);
        // Fields bound here become null again after unbinder.unbind in onDestroyView, and
        // showResult checks relPromsg for that case.
        unbinder = ButterKnife.bind(this, root);
        articItems = new ArrayList<>();
        initRefresh();
        return root;
    }

    public static IndexExhibitionOneFragment newInstance() {
        IndexExhibitionOneFragment fragment = new IndexExhibitionOneFragment();
        return fragment;
    }

    /**
     * 加载刷新控制
     */
    private void initRefresh() {
        // A pull-down restarts at page 1 and a pull-up advances page before requesting it, so page
        // always names the page last asked for.
        refreshLayout.setOnRefreshListener(refreshlayout ->
        {
            page = 1;
            presenter.getData(page, strIds, keywords);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            presenter.getData(page, strIds, keywords);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        articItems = new ArrayList<>();
        // The image width is Constant.width less 28 dp in pixels, and the height keeps a 345:168
        // ratio with integer division; for w = 1000 the height is 168000 / 345 = 486.
        int w = Constant.width - SizeUtil.dip2px(getActivity(), 28);
        params = new LinearLayout.LayoutParams(w, w * 168 / 345);

        articItemCommonAdapter = new CommonAdapter<ExhibitionItem>(getActivity(), R.layout.item_tec, articItems) {
            @Override
            public void convert(ViewHolder holder, ExhibitionItem item, int position) {

                // Rows created by addBanner carry a BannerItem; a row with a banner and exhibition
                // id 0 hides the normal content, shows only the ad image, and opens the banner
                // through BannerUtil on tap.
                if (item.getBannerItem() != null & item.getExhibition_id() == 0) {
                    holder.setVisible(R.id.content, false);
                    holder.setVisible(R.id.lin_add_item, true);
                    holder.setOnClickListener(R.id.image_ad_one, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BannerUtil.bannerOnclick(getActivity(), item.getBannerItem());
                        }
                    });

                    holder.setAllImageFromNet(R.id.image_ad_one, Config.picUrl + item.getBannerItem().getImage_path(), R.color.gray);
                } else {
                    holder.setVisible(R.id.content, true);
                    holder.setVisible(R.id.lin_add_item, false);
                    holder.setParams(R.id.item_tec_image, params);
                    // Only the first entry of the comma-separated image list is shown; with
                    // "a.jpg,b.jpg" the image loads Config.picUrl + "a.jpg", and when
                    // StringUtil.NullOrKong is true the gray color is used instead.
                    if (!StringUtil.NullOrKong(item.getImage_paths())) {
                        String[] ss = item.getImage_paths().split(",");
                        holder.setAllImageFromNet(R.id.item_tec_image, Config.picUrl + ss[0], R.color.gray);
                    } else {
                        holder.setImageResource(R.id.item_tec_image, R.color.gray);
                    }

                    holder.setText(R.id.title, item.getTitle());
                    holder.setText(R.id.item_conentt, item.getIntro());
                    holder.setText(R.id.tv_thesis_username, item.getName());
                    holder.setCricleImageFromNet(R.id.round_thesis_pic, Config.picUrl + item.getHead_image_path());
                    // A tap opens WebViewActivity on a detail URL built from the exhibition id; id
                    // 7 gives Config.apiUri + "/appexhibition/detail/7".
                    holder.setOnClickListener(R.id.content, view -> {
                        int id = item.getExhibition_id();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "展厅详情");
                        bundle.putString("url", Config.apiUri + "/appexhibition/detail/" + id);
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));

                    });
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
     * Stores the new filters without fetching; the reload happens on the next onResume because
     * needRefresh is set.
     */
    public void updateItems(String strIds, String keywords) {
        this.strIds = strIds;
        this.keywords = keywords;
        needRefresh = true;
    }

    public void updateKeywords(String keywords) {
        this.keywords = keywords;
        needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads page 1 once for each time needRefresh is set; on every resume after the first
        // since the view was created, it also calls autoRefresh on the layout.
        if (needRefresh) {
            needRefresh = false;
            if (isFIrst == false) {
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            page = 1;
            presenter.getData(page, strIds, keywords);
        }

    }


    @Override
    public void setPresenter(IndexExhibitionOnePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(PageList<ExhibitionItem> pageItem) {
        // A result that arrives after onDestroyView finds the bound views null and is dropped.
        if (relPromsg == null) return;
        List<ExhibitionItem> items = pageItem.getList();
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty or null first page clears the list, shows the empty-state layout in place of
        // the list and blocks further load-more.
        if (page == 1 && (items == null || items.size() == 0)) {
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Page 1 replaces all rows and appends the first banner after them; page 2 appends its
        // items and then the second banner, so a banner row follows each of the first two pages. A
        // null list on later pages adds nothing, but the loading indicators were already stopped
        // above.
        if (page == 1) {
            articItems.clear();
            articItems.addAll(items);
            addBanner();
            articItemCommonAdapter.notifyDataSetChanged();
        } else {
            if (items != null) {
                articItems.addAll(items);
                if (page == 2)
                    addBanner();
                articItemCommonAdapter.notifyDataSetChanged();
            }

        }
        // Once the server marks the last page, further pull-ups are disabled.
        if (pageItem.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void initBanner(List<BannerItem> items) {
        this.bannerItems = items;
    }

    /**
     * Appends a banner row for the current page: bannerItems[0] on page 1, and bannerItems[1] on
     * page 2 if there are at least two; nothing is added on other pages or when initBanner
     * supplied none.
     */
    public void addBanner() {
        if (bannerItems == null || bannerItems.size() == 0) return;
        if (page == 1 && bannerItems.size() > 0) {
            ExhibitionItem item = new ExhibitionItem();
            item.setBannerItem(bannerItems.get(0));
            articItems.add(item);
        }
        if (page == 2 && bannerItems.size() > 1) {
            ExhibitionItem item = new ExhibitionItem();
            item.setBannerItem(bannerItems.get(1));
            articItems.add(item);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending requests so none of them report to this fragment after it
        // is destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Flags are reset so that the rebuilt view loads page 1 on its first resume without
        // calling autoRefresh.
        needRefresh=true;
        isFIrst=true;
    }
}
