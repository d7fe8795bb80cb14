/*
 * Shows a paged, pull-to-refresh list of question items filtered by an ID string and keywords,
 * with up to two banner ads mixed in. The page counter is shared by the refresh and load-more
 * listeners, onResume and showResult: each request sets page first, and showResult reads the same
 * field to decide whether to replace or extend the list, so page must not change between a request
 * and its reply. Filters change through updateItems or updatekeywords, which only raise
 * needRefresh, and the fetch happens on the next onResume. setPresenter must be called before the
 * view resumes or a refresh fires, because every fetch goes through presenter.
 */
package com.ixdevia.personal.engine.framework.question;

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
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.BannerUtil;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.BannerItem;
import com.ixdevia.personal.engine.data.model.PageList;
import com.ixdevia.personal.engine.data.model.QuestionItem;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的fragment
 */
public class IndexQuetionOneFragment extends BaseFragment implements QuestionContract.IndexKnowView {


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
     * Backing list shared with the adapter; question rows and banner rows live in it together, and
     * it is changed in place so the adapter keeps seeing the same list.
     */
    List<QuestionItem>  articItems; //文章的内容
    /**
     * 1-based number of the most recent page request; 1 means the list is replaced, higher values
     * append to it.
     */
    int page = 1;
    IndexQuestionOnePresenter presenter;
    private String strIds = "";
    private String keywords = "";
     List<BannerItem> bannerItems;
    /**
     * Set by the filter setters and by onDestroyView; onResume fetches only while it is true and
     * clears it first, so one change causes one load.
     */
    boolean needRefresh = true;   //是否需要刷新，默认是true

    /**
     * True until the first onResume fetch after a view is created; it keeps the refresh-header
     * animation off for that initial load.
     */
    boolean isFIrst = true;
    LinearLayoutManager manager;
    CommonAdapter<QuestionItem> articItemCommonAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);

        articItems = new ArrayList<>();
        initRefresh();
        return view;
    }


    public static IndexQuetionOneFragment newInstance(){
        IndexQuetionOneFragment fragment = new IndexQuetionOneFragment();
        return fragment;
    }



    /**
     * 初始化SmartRefresh
     */
    private void initRefresh() {

        // Pull-down restarts from page 1 with the current filters, so showResult clears and
        // refills the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                presenter.getData(page, strIds, keywords);


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The shared counter is advanced before the request; for example, after page 1 is
                // shown the next pull asks for page 2, which also brings in the second banner.
                page++;
                presenter.getData(page, strIds, keywords);
            }
        });


    }


    //初始化recyclerview 的adapter
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built on this fresh list, so the later clear and addAll calls on
        // articItems are what the RecyclerView renders.
        articItems = new ArrayList<>();
        articItemCommonAdapter = new CommonAdapter<QuestionItem>(getActivity(),
                R.layout.item_question, articItems) {
            @Override
            public void convert(ViewHolder holder, final QuestionItem item, int position) {
                // A row counts as a banner when it carries a BannerItem and its question ID is 0;
                // such rows show only the ad image, whose click is passed to BannerUtil.
                if (item.getBannerItem() != null && item.getQuestion_id() == 0) {
                    holder.setVisible(R.id.content, false);
                    holder.setVisible(R.id.lin_add_item, true);
                    holder.setOnClickListener(R.id.image_ad_one, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BannerUtil.bannerOnclick(getActivity(), item.getBannerItem());
                        }
                    });
                    holder.setAllImageFromNet(R.id.image_ad_one, Config.picUrl + item.getBannerItem().getImage_path(),
                            R.color.gray);
                } else {
                    holder.setVisible(R.id.content, true);
                    holder.setVisible(R.id.lin_add_item, false);
                    holder.setText(R.id.tv_thesis_time, "上传时间：" + item.getDate_created_str());
                    if(item.isAnonymous()){
                        holder.setVisible(R.id.tv_thesis_user_level, false);
                        holder.setText(R.id.tv_thesis_username, "匿名用户");
                        holder.setCricleImageResource(R.id.tv_thesis_pic, R.color.gray);
                    }else{
                        holder.setVisible(R.id.tv_thesis_user_level, true);
                        holder.setText(R.id.tv_thesis_username, item.getUser_name());
                        holder.setCricleImageFromNet(R.id.tv_thesis_pic, Config.picUrl + item.getHead_image_path());
                    }
                    //标签
                    if (item.getTags()!=null && !item.getTags().equals("")){
                        holder.setLabel(R.id.labels,item.getTags());
                        holder.setVisible(R.id.lin_tag,true);
                    }else{
                        holder.setVisible(R.id.lin_tag,false);
                    }
                    // Titles with a point value get a prefix: a placeholder character later
                    // swapped for an icon, then the points, then the title.
                    if(item.getPoint() == 0){
                        holder.setText(R.id.thesis_content,item.getTitle());
                    }else{
                        // Example: point 15 and title T give "1 15 T"; index 0 is the placeholder,
                        // and the span end is the digit count plus 2, so indexes 2 to 4 cover
                        // exactly "15".
                        String str = "1 "+item.getPoint()+" "+item.getTitle();
                        SpannableString spannableStr = new SpannableString(str);
                        spannableStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.point_color)), 2,
                                String.valueOf(item.getPoint()).length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ImageSpan pointSpan = new ImageSpan(getActivity(), R.mipmap.ico_question_point_light, ImageSpan
                                .ALIGN_BOTTOM);

                        // When the question already has an answer, the same digit range also gets
                        // the shallow text color and the light icon is swapped for the gray one.
                        if(item.isHas_answer()){
                            spannableStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textshallow)), 2,
                                    String.valueOf(item.getPoint()).length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            pointSpan = new ImageSpan(getActivity(), R.mipmap.question_point_gray, ImageSpan
                                    .ALIGN_BOTTOM);
                        }
                        // The chosen icon covers only the placeholder character at index 0.
                        spannableStr.setSpan(pointSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setTextSpan(R.id.thesis_content,spannableStr);
                    }

                    //跳转问题详情
                    holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int question_id = item.getQuestion_id();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "问答详情");
                            // Opens the question detail page in a web view, addressed by the
                            // question ID under the API base.
                            bundle.putString("url", Config.apiUri + "/appquestion/detail/" + question_id);
                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
                        }
                    });
                    //图片跟图文模式，这里处理一下
                    if(StringUtil.NullOrKong(item.getImage_paths())){
                        holder.setVisible(R.id.item_image,false);
                    }else{
                        holder.setVisible(R.id.item_image,true);
                        String[] images = item.getImage_paths().split(",");
                        if(images.length>0){
                            holder.setAllImageFromNet(R.id.item_image, Config.picUrl + images[0], R.color
                                    .gray);
                        }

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
     * Stores new filters without fetching; the load runs on the next onResume, starting at page 1.
     */
    public void updateItems(String strIds,String keywords){
        this.strIds = strIds;
        this.keywords = keywords;
        needRefresh = true;
    }

    public void updatekeywords(String keywords){
        this.keywords = keywords;
        needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(needRefresh){
            needRefresh = false;
            // On a repeat load the refresh header is started so the user sees activity; the first
            // load after view creation skips it.
            if(!isFIrst){
                refreshLayout.autoRefresh();
            }
            isFIrst = false;
            // Every resume-triggered load restarts from page 1, so earlier pages are dropped when
            // its result arrives.
            page = 1;
            presenter.getData(page, strIds, keywords);

        }
    }

    @Override
    public void setPresenter(IndexQuestionOnePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(PageList<QuestionItem> response) {
        List<QuestionItem> articItemList= response.getList();
        // Hides the progress and empty panels and ends both refresh and load-more states before
        // the list is updated.
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty or missing first page clears the list, shows the empty panel in place of the
        // RecyclerView and turns off further loading.
        if(page==1 && (articItemList==null || articItemList.size()==0)){
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }else if(page == 1){
            articItems.clear();
            articItems.addAll(articItemList);
            addBanner();
            articItemCommonAdapter.notifyDataSetChanged();
        }else if(articItemList != null){
            articItems.addAll(articItemList);
            // The second banner goes after the page 2 items, so banners sit at the end of the
            // first and second pages.
            if(page ==2){
                addBanner();
            }
            articItemCommonAdapter.notifyDataSetChanged();
        }
        // Stops load-more once the server marks this page as the last one.
        if(response.isLast_page()){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * Banners must be set before a page arrives; addBanner reads this list only when page 1 or 2
     * is shown.
     */
    public void initBanner(List<BannerItem> bannerItems){
        this.bannerItems = bannerItems;
    }

    /**
     * 添加轮播
     */
    public void addBanner(){
        // Wraps a banner in an empty QuestionItem and appends it: index 0 after page 1, index 1
        // after page 2, and with a single banner nothing is added on page 2.
        if(bannerItems != null && bannerItems.size()!=0){
            if(page == 1 && bannerItems.size()>0){
                QuestionItem questionItem = new QuestionItem();
                questionItem.setBannerItem(bannerItems.get(0));
                articItems.add(questionItem);
            }
            if(page ==2 && bannerItems.size()>1){
                QuestionItem questionItem = new QuestionItem();
                questionItem.setBannerItem(bannerItems.get(1));
                articItems.add(questionItem);
            }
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
        // Resetting both flags makes a recreated view load again on its next resume, as a first
        // load without the refresh header.
        needRefresh = true;
        isFIrst = true;
    }
}
