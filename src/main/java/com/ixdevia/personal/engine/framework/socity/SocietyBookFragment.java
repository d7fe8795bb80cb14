/*
 * Lists books in a vertical RecyclerView with pull-to-refresh; tapping a book's image opens its
 * link in a browser. SocietyBookPresenter loads the data: onResume triggers the first load and a
 * pull triggers later ones. The presenter answers through showResult or misDialog, which both end
 * the refresh and load-more states. needRefresh and isFIrst make the resume load happen once per
 * created view; onDestroyView resets them, and onDestroy cancels pending requests through the
 * presenter, which must be set before onResume.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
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
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.data.model.Book;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SocietyBookFragment extends BaseFragment implements SocietyContract.SocietyBookView {


    SocietyBookPresenter presenter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced by a new list in onActivityCreated, and the adapter is built on that second list,
     * so showResult fills articItems in place instead of reassigning it.
     */
    List<Book> articItems;
    CommonAdapter<Book> articItemCommonAdapter;

    LinearLayoutManager manager;

    /**
     * Reset to 1 on each load in onResume, while showResult always replaces the whole list.
     */
    int page = 1;
    /**
     * True while the current view still needs its initial load.
     */
    boolean needRefresh = true;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;
    @BindView(R.id.pro_pb)
    ProgressBar proPb;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    boolean isFIrst = true; //是否是第一次进入

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        articItems = new ArrayList<>();
        initRefresh();

        return view;
    }

    public static SocietyBookFragment newInstance() {
        return new SocietyBookFragment();
    }


    private void initRefresh() {

        refreshLayout.setBackgroundResource(R.color.white);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Reloads the whole list; showResult or misDialog ends the refresh animation.
                presenter.getData();
            }
        });


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        articItems = new ArrayList<>();
        initNotice();

        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(articItemCommonAdapter);

    }


    private void initNotice() {

        articItemCommonAdapter = new CommonAdapter<Book>(getActivity(), R.layout.item_book, articItems) {

            @Override
            public void convert(ViewHolder holder, Book thesisItem, int position) {

                //详情
                holder.setText(R.id.item_title, thesisItem.getPeriodical_name());
                // The image URL is Config.picUrl followed by the path stored on the book.
                holder.setAllImageFromNet(R.id.item_net_image, Config.picUrl + thesisItem.getImage_path(), R.color.gray);


                holder.setOnClickListener(R.id.item_net_image, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only links that are set and start with "http", which also covers
                        // "https", are opened; any other tap does nothing.
                        if (thesisItem.getLink_path() != null) {
                            if (thesisItem.getLink_path().startsWith("http")) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(thesisItem.getLink_path());
                                    intent.setData(content_url);
                                    // fall back to the stock browser when no app is preferred for the link
                                    if (!hasPreferredApplication(getActivity(), intent)) {
                                        // Points the intent at the stock browser; if that
                                        // component does not resolve, it is cleared so the plain
                                        // VIEW intent falls back to normal resolution.
                                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                                        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                                            intent.setComponent(null);
                                        }
                                    }
                                    // Any exception while resolving or starting the intent, such
                                    // as no app handling the link, is caught and printed, so the
                                    // tap then does nothing visible.
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                    }
                });

            }

            @Override
            public void footConvert(ViewHolder holder) {
            }
        };

    }

    /**
     * Asks the package manager which activity would handle the intent by default. When several
     * apps can handle it and none is preferred, the system returns its own chooser, whose package
     * is "android", so that case reports false.
     */
    public boolean hasPreferredApplication(Context context, Intent intent) {
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !"android".equals(resolveInfo.activityInfo.packageName);
    }


    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after a view is created, needRefresh and isFIrst are both true, so
        // this loads once without the refresh animation and clears both flags; later resumes skip
        // loading. autoRefresh runs only if needRefresh is set back to true while isFIrst is
        // already false.
        if (needRefresh) {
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
    public void setPresenter(SocietyBookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void misDialog(String msg) {
        super.misDialog(msg);
        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showResult(List<Book> bigThesis) {

        relPromsg.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        relNomsg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A null or empty answer clears the list, hides the RecyclerView and shows the no-message
        // view.
        if (bigThesis == null || bigThesis.size() == 0) {
            relNomsg.setVisibility(View.VISIBLE);
            articItems.clear();
            articItemCommonAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            // Both branches mark load-more as having no more data, since each answer replaces the
            // whole list.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            articItems.clear();
            articItems.addAll(bigThesis);
            articItemCommonAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending in the presenter.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view gets a fresh load on its next resume, handled as a first entry.
        needRefresh = true;
        isFIrst = true;
    }
}
