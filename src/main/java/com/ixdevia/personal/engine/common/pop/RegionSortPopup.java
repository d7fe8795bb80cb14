/*
 * Shows a bottom-gravity dropdown list of sort options and reports the tapped one through
 * OnItemClick. The content view is inflated and bound in onCreateContentView. The constructors
 * then fill popSortList, attach a PopSortItemAdapter over that same list and install the row
 * listener. A tap first marks only that row as selected in the shared list and refreshes the
 * adapter. It then passes the position, category id and title to the listener set with
 * setItemClick. Show and dismiss use a 500 ms vertical slide over the popup's own height.
 */
package com.ixdevia.personal.engine.common.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.adapter.PopSortItemAdapter;
import com.ixdevia.personal.engine.data.model.PopSort;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 地域排序选择器
 */
public class RegionSortPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Assigned only by the ButterKnife.bind call in onCreateContentView; because it has no
     * initializer, a value bound during the super call is kept when field initializers run.
     */
    @BindView(R.id.popup_list)
    ListView popupList;

    String[] items = new String[]{"热门", "最新", "免费"};
    private OnItemClick itemClick;
    PopSortItemAdapter adapter;
    /**
     * Backing list shared with the adapter, so selection changes made here appear after
     * notifyDataSetChanged.
     */
    List<PopSort> popSortList = new ArrayList<>();

    public RegionSortPopup(Context context) {
        super(context);
        // Builds one entry per label, all starting selected, with cateId counting from 1, so the
        // second label gets cateId 2.
        for (int i = 0; i < items.length; i++) {
            PopSort ps = new PopSort();
            ps.setTitle(items[i]);
            ps.setSelect(true);
            ps.setCateId(i + 1);
            popSortList.add(ps);
        }

        adapter = new PopSortItemAdapter(context, popSortList);
        popupList.setAdapter(adapter);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int positon, long id) {
                // Selection is updated before the callback; itemClick is not null-checked, so
                // setItemClick must be called before the first tap.
                updateItem(positon);
                itemClick.onTvClick(positon, popSortList.get(positon).getCateId(), popSortList.get(positon).getTitle());
            }
        });

        setAlignBackground(true);
        setPopupGravity(Gravity.BOTTOM);
    }

    public RegionSortPopup(Context context, List<PopSort> mList) {
        super(context);
        // A null list leaves the popup empty instead of failing; addAll adds references, so the
        // caller's own PopSort objects are the ones whose select flag changes.
        if (mList != null) {
            popSortList.addAll(mList);
        }
        adapter = new PopSortItemAdapter(context, popSortList);
        popupList.setAdapter(adapter);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int positon, long id) {
                updateItem(positon);
                itemClick.onTvClick(positon, popSortList.get(positon).getCateId(), popSortList.get(positon).getTitle());
            }
        });

        setAlignBackground(true);
        setPopupGravity(Gravity.BOTTOM);
    }

    /**
     * Single-choice rule: tapping position 2 of three entries clears indices 0 and 1 and leaves
     * only 2 selected, whatever was selected before.
     */
    private void updateItem(int position){
        for (int i = 0; i < popSortList.size(); i++) {
            PopSort ps = popSortList.get(i);
            if( i  == position ){
                ps.setSelect(true);
            }else{
                ps.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.sort_list_pop);
        ButterKnife.bind(this, view);
        return view;
    }


    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts one full own-height above its resting place (-1) and slides down to 0; dismiss
        // runs the reverse.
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
        // 500 ms with deceleration, so the slide slows as it reaches its end.
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    @Override
    public void onClick(View view) {

    }

    public interface OnItemClick {
        /**
         * Receives the tapped position, that entry's cateId and its title.
         */
        void onTvClick(int position, int id, String value);
    }
}
