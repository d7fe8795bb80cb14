/*
 * Shows one tab of the knowledge index as a paged article list with pull-to-refresh and load-more.
 * It asks its presenter for data by page number, category id string and keywords. The parent
 * changes these filters through updateItems or updateKeywords, which only set needRefresh; the
 * actual page-1 request is made in onResume. Results arrive in showResult, which replaces or
 * appends rows and adds one banner advert after page 1 and one after page 2. onDestroyView resets
 * the flags so that a recreated view loads again.
 */
package com.ixdevia.personal.engine.framework.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixdevia.personal.engine.common.utils.BannerUtil;
import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.BannerItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 索引内的每个碎片
 */

public class IndexKnowOneFragment extends BaseFragment implements KnowledgeContract.IndexKnowView {
    /**
     * Must be set through setPresenter before the first onResume or pull gesture, since every
     * request and onDestroy go through it.
     */
    IndexKnowOnePresenter presenter;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Page last requested; 1 means a fresh list. showResult and addBanner read it to choose
     * between replacing and appending and to pick the banner.
     */
    int page = 1;
    List<ArticItem> articItems;
    CommonAdapter<ArticItem> articItemCommonAdapter;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Category id string from the parent; it stays empty until updateItems is called.
     */
    private String strIds = "";
    String keywords = "";
    LinearLayoutManager manager;
    /**
     * needRefresh means the next onResume reloads page 1; isFIrst means that load is the first for
     * this view and runs without the refresh animation.
     */
    boolean needRefresh = true;
    boolean isFIrst = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        articItems = new ArrayList<>();
        initRefresh();
        return view;
    }

    public static IndexKnowOneFragment newInstance() {
        IndexKnowOneFragment indexKnowOneFragment = new IndexKnowOneFragment();
        return indexKnowOneFragment;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts from page 1 with the current filters.
            page = 1;
            presenter.getData(page, strIds, keywords);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more advances the page before the request, so page already holds the new number
            // when showResult runs.
            ++page;
            presenter.getData(page, strIds, keywords);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        articItems = new ArrayList<>();
        articItemCommonAdapter = new CommonAdapter<ArticItem>(getActivity(), R.layout.item_thesis, articItems) {
            @Override
            public void convert(ViewHolder holder, ArticItem articItem, int position) {
                // A row counts as an advert only when it carries a banner and its article id is 0,
                // which matches the placeholder rows made by addBanner.
                boolean isAdd = articItem.getBannerItem() != null & articItem.getArticle_id() == 0;
                if (isAdd) {
                    holder.setVisible(R.id.content, false);
                    holder.setVisible(R.id.lin_add_item, true);
                    holder.setOnClickListener(R.id.image_ad_one, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BannerUtil.bannerOnclick(getActivity(), articItem.getBannerItem());
                        }
                    });
                    holder.setAllImageFromNet(R.id.image_ad_one, Config.picUrl + articItem.getBannerItem().getImage_path(), R.color.gray);
                } else {
                    holder.setVisible(R.id.content, true);
                    holder.setVisible(R.id.lin_add_item, false);
                    holder.setText(R.id.tv_thesis_username, articItem.getUser_name());
                    holder.setText(R.id.tv_thesis_time, "上传时间:" + articItem.getDate_published_str());
                    holder.setText(R.id.thesis_content, articItem.getTitle());
                    holder.setText(R.id.thesis_author, "原作者：" + articItem.getOriginal_author());
                    holder.setText(R.id.thesis_type, articItem.getArticle_type_name());
                    // Labels are shown only when tags are neither null nor empty; otherwise they
                    // are hidden, so a recycled row does not keep the previous article's tags.
                    if (!(articItem.getTags() == null || articItem.getTags().equals(""))) {
                        holder.setVisible(R.id.labels, true);
                        holder.setLabel(R.id.labels, articItem.getTags());
                    } else {
                        holder.setVisible(R.id.labels, false);
                    }
                    holder.setCricleImageFromNet(R.id.tv_thesis_pic, Config.picUrl + articItem.getHead_image_path());
                    // Tapping an article opens WebViewActivity on its detail page, built from
                    // Config.apiUri and the article id.
                    holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int id = articItem.getArticle_id();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "文献详情");
                            bundle.putString("url", Config.apiUri + "/apparticle/detail/" + id);
                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
                        }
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
     * Stores both filters and sets the reload flag; nothing is fetched until onResume runs.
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
        // Reloads only when flagged, so plain tab switches do not fetch again. The first load
        // skips autoRefresh; later loads call it to show the refresh header. Page 1 is then
        // requested directly in both cases.
        if (needRefresh) {
            needRefresh = false;
            if (!isFIrst) {
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            page = 1;
            presenter.getData(page, strIds, keywords);
        }
    }

    @Override
    public void setPresenter(IndexKnowOnePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(PageList<ArticItem> result) {
        List<ArticItem> datas = result.getList();
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty first page shows the no-message view, empties the list and disables load-more;
        // an empty or null later page adds nothing.
        if (page == 1 && (datas == null || datas.size() == 0)) {
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Example: page 1 with 10 articles and two banners gives 11 rows, the first banner last.
        // Page 2 with 10 more gives 21 rows ending with the second banner. Later pages get no
        // banner.
        if (page == 1) {
            articItems.clear();
            articItems.addAll(datas);
            addBanner();
            articItemCommonAdapter.notifyDataSetChanged();
        } else if (datas != null) {
            articItems.addAll(datas);
            if (page == 2) {
                addBanner();
            }
            articItemCommonAdapter.notifyDataSetChanged();
        }
        // The server's last-page flag stops further load-more requests.
        if (result.isLast_page()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
List<BannerItem> bannerItems ;
    /**
     * Adverts appear only if the banners are stored before showResult runs; only the first two
     * entries are ever used.
     */
    public void initBanner(List<BannerItem> bannerItems){
        this.bannerItems=bannerItems;
    }

    /**
     * Appends a placeholder row holding bannerItems[0] when page is 1 and bannerItems[1] when page
     * is 2. With a single banner, page 2 gets none. The page field must be set before this call.
     */
    public void addBanner() {
        if (this.bannerItems == null || bannerItems.size() == 0)
            return;
        if (page == 1 && bannerItems.size() > 0) {
            ArticItem articItem = new ArticItem();
            articItem.setBannerItem(bannerItems.get(0));
            articItems.add(articItem);
        }
        if (page == 2 && bannerItems.size() > 1) {
            ArticItem articItem = new ArticItem();
            articItem.setBannerItem(bannerItems.get(1));
            articItems.add(articItem);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending work when the fragment itself is destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If only the view is destroyed while the fragment lives on, these flags make the next
        // onResume load page 1 again without the refresh animation.
        needRefresh = true;
        isFIrst = true;
    }
}
