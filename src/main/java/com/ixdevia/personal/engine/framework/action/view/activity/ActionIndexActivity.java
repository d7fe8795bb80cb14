/*
 * Lists activities grouped by type in swipeable tabbed pages, with a search box above them.
 * onCreate binds the views, sets up the search box and asks an ActionPresenter to load data.
 * initFragment, given the type list, creates one AcctionOneFragment per type, each paired with its
 * own ActionOnePresenter, and shows them in the ViewPager with one tab per type name. The search
 * listener and initFragment share the fragments list: a search before it exists shows a toast;
 * after that, the keyword goes to every page and the visible page is refreshed. The showDialog and
 * misDialog methods manage one loading dialog held in a field.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.androidkun.xtablayout.XTabLayout;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.adapter.MyPagerAdapter;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.data.model.ActionType;
import com.ixdevia.personal.engine.framework.action.presenter.ActionOnePresenter;
import com.ixdevia.personal.engine.framework.action.presenter.ActionPresenter;
import com.ixdevia.personal.engine.framework.action.view.fragment.AcctionOneFragment;
import com.jaeger.library.StatusBarUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ActionIndexActivity extends AppCompatActivity {
    @BindView(R.id.filter_edit)
    SearchView filterEdit;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.xtab)
    XTabLayout xtab;

    /**
     * The current loading dialog; misDialog and showDialog(String) dismiss it before it is
     * replaced or hidden.
     */
    LoadingDailog dialog;
    /**
     * Null until initFragment runs, which the search listener uses to tell that no data has loaded
     * yet.
     */
    List<Fragment> fragments;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_index);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //设置状态栏字体颜色
        getWindow().getDecorView().setSystemUiVisibility(View
                .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setListener();
        new ActionPresenter(this, ActionRepositity.getInstance(RetrofitHelper.getInstance(this).getActionData())).getData();
    }


    /**
     * 初始化fragment
     */
    public void initFragment(List<ActionType> types) {
        // An empty message only dismisses the loading dialog, without a toast.
        misDialog("");
        List<String> tags = new ArrayList<>();
        fragments = new ArrayList<>();

        for (ActionType type : types) {
            tags.add(type.getActivity_type_name());
            AcctionOneFragment fragment = AcctionOneFragment.newInstance();
            // Each presenter receives its own type id, so each page loads one type; the presenters
            // are not kept in fields.
            new ActionOnePresenter(fragment, ActionRepositity.getInstance(RetrofitHelper.getInstance(this).getActionData()), type.getActivity_type_id());
            fragments.add(fragment);
        }
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), tags, fragments));
        // With five or fewer types the tab mode is set to 1; with more, the layout's default mode
        // stays.
        if (types.size() <= 5) {
            xtab.setTabMode(1);
        }
        // Called after the adapter is set, so the tabs are built from the pages already in the
        // ViewPager.
        xtab.setupWithViewPager(viewpager);
    }


    private void setListener() {
        filterEdit.setIconifiedByDefault(false);
        setUnderLinetransparent(filterEdit);
        filterEdit.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                if (fragments == null) {
                    Toast.makeText(getApplicationContext(), "数据未加载", Toast.LENGTH_LONG).show();
                    return false;
                }
                // The cast holds because initFragment adds only AcctionOneFragment instances.
                for (int i = 0; i < fragments.size(); i++) {
                    ((AcctionOneFragment) fragments.get(i)).updatekeywords(text);
                }
                if (!fragments.isEmpty()) {
                    // Only the visible page is refreshed at once, by calling its onResume
                    // directly; the other pages just hold the new keyword.
                    fragments.get(viewpager.getCurrentItem()).onResume();
                }

                // Returning false lets SearchView carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }


    /**
     * 去掉底部下划线
     */
    protected void setUnderLinetransparent(SearchView view) {
        try {

            // Looks up the framework id of the search text field by name, since it is not exposed
            // as a public field.
            int textViewId = view.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            TextView textView = (TextView) view.findViewById(textViewId);
            textView.setTextSize(14);
            // Reads SearchView's private mSearchPlate field by reflection; if the field does not
            // exist, the exception is printed and the underline stays.
            Field mSearchPlate = view.getClass().getDeclaredField("mSearchPlate");
            mSearchPlate.setAccessible(true);
            View mSearchPlateView = (View) mSearchPlate.get(view);
            // Color 0 is fully transparent, which hides the underline background.
            mSearchPlateView.setBackgroundColor(0);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void showDialog() {
        dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        dialog.show();
    }

    public void showDialog(String msg) {
        if (dialog != null) dialog.dismiss();
        dialog = new LoadingDailog.Builder(this)
                .setMessage(msg)
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        dialog.show();
    }

    public void misDialog(String msg) {
        if (dialog != null)
            dialog.dismiss();
        // A null or empty message dismisses the dialog without showing a toast.
        if (msg != null && !msg.equals("")) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        onBackPressed();
    }


}
