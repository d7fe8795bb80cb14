/*
 * Fragment page that shows a list of articles and opens each one in WebViewActivity when tapped.
 * Data is lazy-loaded: ArticOnePresenter.getData is called only once the view exists and the page
 * is visible, whichever happens last, and at most once per created view. Results arrive in
 * showResult, which refills the list shared with the adapter. After the activity is created, the
 * fragment registers its root view with the pager under its position.
 */
package com.ixdevia.personal.engine.framework.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.adapter.ArtictemAdapter;
import com.ixdevia.personal.engine.common.view.NestedListView;
import com.ixdevia.personal.engine.common.view.WrapContentHeightViewPager;
import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ArticOneFragment extends BaseFragment implements IndexContract.ArticView {
    @BindView(R.id.my_list)
    NestedListView myList;
    /**
     * Set through setPresenter, which ArticOnePresenter's constructor calls. It must be set before
     * the first lazy load or onDestroy.
     */
    ArticOnePresenter presenter;
    /**
     * The same list instance is handed to the adapter, so click positions index directly into it.
     */
    List<ArticItem> articItems;
    ArtictemAdapter artictemAdapter;
    /**
     * Index of this page in the pager, supplied through setPosition before onActivityCreated.
     */
    int position;
    WrapContentHeightViewPager viewPager;

    public void setPosition(int position) {
        this.position = position;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list, container, false);
        ButterKnife.bind(this, view);
        articItems = new ArrayList<>();
        artictemAdapter = new ArtictemAdapter(getActivity(), articItems);
        myList.setAdapter(artictemAdapter);
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the article id is taken from the item; the detail page is built from
                // Config.apiUri. For example, id 42 gives apiUri + /apparticle/detail/42.
                int id = ArticOneFragment.this.articItems.get(i).getArticle_id();

                Bundle bundle = new Bundle();
                bundle.putString("title", "\u6587\u7ae0\u8be6\u60c5");
                bundle.putString("url", Config.apiUri + "/apparticle/detail/" + id);


                Timber.tag("\u6587\u7ae0\u8be6\u60c5").d(Config.apiUri + "/apparticle/detail/" + id);
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView has returned the inflated view. The pager
        // must have been supplied through newInstance.
        viewPager.setObjectForPosition(getView(), position);
    }

    public static ArticOneFragment newInstance(WrapContentHeightViewPager viewPager) {
        return new ArticOneFragment(viewPager);
    }


    // 懒加载标记：视图已创建、对用户可见
    private boolean isViewCreated;
    private boolean isUIVisible;

    public ArticOneFragment() {
    }

    public ArticOneFragment(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void setPresenter(ArticOnePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(List<ArticItem> data) {
        // Null or empty data is ignored, so the articles already shown stay on screen.
        if (data == null || data.size() == 0)
            return;
        articItems.clear();
        articItems.addAll(data);
        artictemAdapter.setItems(articItems);
        artictemAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending requests so that no result is delivered to a destroyed fragment.
        presenter.unsubscribe();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // 初始化的时候去加载数据
        lazyLoad();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before or after onViewCreated. Both paths therefore record their
        // flag and call lazyLoad, which acts only when both flags are set.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }

    }

    /**
     * 视图是否已经初始化完毕,初始化之后加载数据，
     */
    private void lazyLoad() {
        // Both flags are reset after the request, so a page that becomes visible again without a
        // new view does not reload. For example, swiping away and back sets isUIVisible, but
        // isViewCreated stays false.
        if (isViewCreated && isUIVisible) {
            presenter.getData(0);
            //恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 恢复标记位
        isViewCreated = false;
        // After this reset, a recreated view loads again only once the next visible hint arrives.
        isUIVisible = false;

    }

}
