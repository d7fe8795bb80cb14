/*
 * Presents a grid of categories in a popup where several can be picked, then reports the picked
 * ids for a fixed pid. Grid taps toggle an entry's select flag in popSortList, the list backing
 * the SearchItemAdapter. The reset button clears every flag. The confirm button joins the selected
 * category ids with commas, passes them with pid to the listener from setItemClick, and dismisses.
 * Showing and hiding use a 300 ms vertical slide.
 */
package com.ixdevia.personal.engine.common.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.adapter.SearchItemAdapter;
import com.ixdevia.personal.engine.common.view.MyGridView;
import com.ixdevia.personal.engine.data.model.Category;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 领域搜索选择器
 */
public class SortPopup extends BasePopupWindow {

    /**
     * Bound only in onCreateContentView through ButterKnife, yet used right after super in the
     * constructor, so the content view must be built during the super call.
     */
    @BindView(R.id.grid)
    MyGridView grid;

    /**
     * Holds the caller's Category objects themselves, so toggled flags are also visible through
     * the caller's list.
     */
    List<Category> popSortList = new ArrayList<>();
    SearchItemAdapter adapter;
    /**
     * Returned unchanged as the first argument of onTvClick on confirm.
     */
    int pid;
    OnItemClick itemClick;

    public SortPopup(Context context, int pid, List<Category> mList) {
        super(context);
        this.pid = pid;
        if (mList != null) {
            popSortList.addAll(mList);
        }

        adapter = new SearchItemAdapter(context, popSortList);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int positon, long id) {
                updateItem(positon);
            }
        });

        setAlignBackground(true);
        setPopupGravity(Gravity.BOTTOM);
    }


    /**
     * Multi-select: only the tapped entry flips, so tapping index 1 twice selects it and then
     * clears it, while other entries keep their state.
     */
    private void updateItem(int position) {
        for (int i = 0; i < popSortList.size(); i++) {
            Category ps = popSortList.get(i);
            if (i == position) {
                if(ps.isSelect()) {
                    ps.setSelect(false);
                }else{
                    ps.setSelect(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.search_content);
        ButterKnife.bind(this, view);
        return view;
    }


    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return createVerticalAnimation(-1f, 0f);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return createVerticalAnimation(0f, -1f);
    }


    private Animation createVerticalAnimation(float from, float to) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from,
                Animation.RELATIVE_TO_SELF, to
        );
        // 300 ms with deceleration, so the slide slows near its end.
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public interface OnItemClick {
        /**
         * ids is the comma-separated list of selected category ids and may be empty.
         */
        void onTvClick(int position, String ids);
    }

    @OnClick({R.id.rel_repeat, R.id.rel_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_repeat:
                for (Category category : popSortList) {
                    category.setSelect(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.rel_sure:
                // With ids 4 and 9 selected this builds "4,9," and the trailing comma is removed
                // below, giving "4,9".
                StringBuffer ids = new StringBuffer();
                for (Category category : popSortList) {
                    if (category.isSelect())
                        ids.append(category.getCategory_id()).append(",");
                }

                // This guard keeps deleteCharAt from failing when nothing is selected; the
                // listener then gets an empty string.
                if (ids.length() > 0) {
                    ids.deleteCharAt(ids.length() - 1);
                }

                // itemClick is not null-checked, so a listener must be set before confirming.
                itemClick.onTvClick(pid, ids.toString());
                dismiss();
                break;
        }
    }
}
