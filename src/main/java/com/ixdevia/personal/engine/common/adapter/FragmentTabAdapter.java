/*
 * Ties a RadioGroup to a list of fragments by child position. The index of the checked button in
 * the group picks the fragment at the same index; show adds that fragment on first use, shows it,
 * and hides every other added fragment in one transaction. currentTab remembers the shown index,
 * so selecting the same tab again does nothing. An optional listener is told of each change after
 * the swap.
 */
package com.ixdevia.personal.engine.common.adapter;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Bottom tabs: the i-th button of the RadioGroup shows the i-th fragment in the container and
 * hides the others. Fragments are added on first show and kept afterwards. The first tab is shown
 * at once.
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;
    private final RadioGroup rgs;
    /**
     * -1 means nothing is shown yet, so the constructor's show(0) always runs.
     */
    private int currentTab = -1;
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup rgs) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        this.rgs = rgs;
        // The listener is set before check(), so checking the first button calls onCheckedChanged.
        // Because show(0) has already run, that call changes nothing, and the extra listener is
        // still null at this point.
        rgs.setOnCheckedChangeListener(this);
        show(0);
        rgs.check(rgs.getChildAt(0).getId());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Matching is by child position, not by id value. With button ids 10, 20 and 30, checking
        // 20 gives index 1.
        for (int i = 0; i < rgs.getChildCount(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                show(i);
                if (onRgsExtraCheckedChangedListener != null) {
                    onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, i);
                }
                return;
            }
        }
    }

    private void show(int index) {
        // An index past the fragment list, such as a button with no page, changes nothing here,
        // but onCheckedChanged still tells the extra listener.
        if (index == currentTab || index >= fragments.size()) {
            return;
        }
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    ft.add(containerId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // Committed at once so that isAdded() is already true on the next call. The state-loss
        // variant lets a tab change after onSaveInstanceState go through instead of throwing.
        ft.commitNowAllowingStateLoss();
        currentTab = index;
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
        this.onRgsExtraCheckedChangedListener = listener;
    }

    /**
     * Told after a tab change, with the new tab's index.
     */
    public interface OnRgsExtraCheckedChangedListener {
        void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }
}
