/*
 * Shows a list of point-earning rules. Each known type id has a row (a RelativeLayout) and a
 * TextView, and the row is shown only when the matching PointEarn carries a positive amount.
 * onCreateView inflates the layout and binds the fields through ButterKnife, and onActivityCreated
 * asks the presenter for data. showResult takes a list, indexes it by id and sets the visibility
 * of every row. The presenter arrives through setPresenter and must be set before the activity is
 * created.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.PointEarn;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.usercenter.presenter.PointRulePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointRuleFragment extends BaseFragment implements BaseView<PointRulePresenter> {
    /**
     * These are the type ids looked up in showResult. POINTEIGHT is compared with
     * getShare_type_id, and all the others are compared with getPoint_type_id.
     */
    public static final int POINTONE = 11;
    public static final int POINTTWO = 12;
    public static final int POINTTHREE = 13;
    public static final int POINTFOUR = 14;
    public static final int POINTASK = 15;
    public static final int POINTSIX = 16;
    public static final int POINTSEVEN = 17;
    public static final int POINTEIGHT = 30;
    public static final int POINTNINE = 18;
    /**
     * Set only by setPresenter; onActivityCreated dereferences it, so it must be non-null by then.
     */
    PointRulePresenter presenter;

    @BindView(R.id.tv_point_one)
    TextView tvPointOne;
    @BindView(R.id.rel_point_one)
    RelativeLayout relPointOne;
    @BindView(R.id.tv_point_two)
    TextView tvPointTwo;
    @BindView(R.id.rel_point_two)
    RelativeLayout relPointTwo;
    @BindView(R.id.tv_point_three)
    TextView tvPointThree;
    @BindView(R.id.rel_point_three)
    RelativeLayout relPointThree;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.tv_point_four)
    TextView tvPointFour;
    @BindView(R.id.rel_point_four)
    RelativeLayout relPointFour;
    @BindView(R.id.tv_point_six)
    TextView tvPointSix;
    @BindView(R.id.rel_point_six)
    RelativeLayout relPointSix;
    @BindView(R.id.tv_point_seven)
    TextView tvPointSeven;
    @BindView(R.id.rel_point_seven)
    RelativeLayout relPointSeven;
    @BindView(R.id.tv_point_eight)
    TextView tvPointEight;
    @BindView(R.id.rel_point_eight)
    RelativeLayout relPointEight;
    @BindView(R.id.tv_point_nine)
    TextView tvPointNine;
    @BindView(R.id.rel_point_nine)
    RelativeLayout relPointNine;
    @BindView(R.id.rel_point_ask)
    RelativeLayout relPointAsk;
    @BindView(R.id.tv_point_ask)
    TextView tvPointAsk;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.item_point_rule, container, false);
        // Fills the @BindView fields from root; they stay null until this runs, so showResult must
        // not be called before the view exists.
        ButterKnife.bind(this, root);
        return root;
    }


    public static PointRuleFragment newInstance() {
        return new PointRuleFragment();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the rule data once the activity exists; this throws NullPointerException if
        // setPresenter was never called.
        presenter.getData();
    }

    public void showResult(List<PointEarn> pointEarns) {
        misDialog("");
        // On a null list misDialog has still run, but every row keeps whatever visibility and text
        // it had before.
        if (pointEarns != null) {
            Map<Integer, PointEarn> pointEarnMap = new HashMap<>();
            PointEarn pointEarnEight = null;
            // Entries whose share type is POINTEIGHT go to pointEarnEight and never into the map.
            // All others are keyed by point type, so for a duplicate id the later entry replaces
            // the earlier one, and the same holds for repeated POINTEIGHT entries. Point type ids
            // without a row below are ignored.
            for (PointEarn pointEarn : pointEarns) {
                if (pointEarn.getShare_type_id() == POINTEIGHT) {
                    pointEarnEight = pointEarn;
                    continue;
                }
                pointEarnMap.put(pointEarn.getPoint_type_id(), pointEarn);
            }
            // Each row is hidden first and shown only when its entry exists with getPoint() above
            // zero, so a row left visible by an earlier call disappears if the new data lacks it.
            // For example, getPoint() of 5 gives the text "+5" followed by the suffix literal.
            relPointOne.setVisibility(View.GONE);
            if (pointEarnMap.get(POINTONE) != null && pointEarnMap.get(POINTONE).getPoint() > 0) {
                relPointOne.setVisibility(View.VISIBLE);
                tvPointOne.setText("+" + pointEarnMap.get(POINTONE).getPoint() + "积分");
            }
            relPointTwo.setVisibility(View.GONE);
            if (pointEarnMap.get(POINTTWO) != null && pointEarnMap.get(POINTTWO).getPoint() > 0) {
                relPointTwo.setVisibility(View.VISIBLE);
                tvPointTwo.setText("+" + pointEarnMap.get(POINTTWO).getPoint() + "积分");
            }
            relPointThree.setVisibility(View.GONE);
            if (pointEarnMap.get(POINTTHREE) != null && pointEarnMap.get(POINTTHREE).getPoint() > 0) {
                relPointThree.setVisibility(View.VISIBLE);
                tvPointThree.setText("+" + pointEarnMap.get(POINTTHREE).getPoint() + "积分");
            }
            relPointFour.setVisibility(View.GONE);
            if (pointEarnMap.get(POINTFOUR) != null && pointEarnMap.get(POINTFOUR).getPoint() > 0) {
                relPointFour.setVisibility(View.VISIBLE);
                tvPointFour.setText("+" + pointEarnMap.get(POINTFOUR).getPoint() + "积分");
            }
            // This row tests getRate() instead of getPoint(). The multiplication binds tighter
            // than the string concatenation, so a rate of 0.5 appends 50.0 and then the percent
            // sign.
            relPointAsk.setVisibility(View.GONE);
            if (pointEarnMap.get(POINTASK) != null && pointEarnMap.get(POINTASK).getRate() > 0) {
                relPointAsk.setVisibility(View.VISIBLE);
                tvPointAsk.setText("提问者悬赏设置积分 x" + 100.0 * pointEarnMap.get(POINTASK).getRate() + "%");
            }
            relPointSix.setVisibility(View.GONE);
            if (pointEarnMap.get(POINTSIX) != null && pointEarnMap.get(POINTSIX).getPoint() > 0) {
                relPointSix.setVisibility(View.VISIBLE);
                tvPointSix.setText("+" + pointEarnMap.get(POINTSIX).getPoint() + "积分");
            }
            relPointSeven.setVisibility(View.GONE);
            if (pointEarnMap.get(POINTSEVEN) != null && pointEarnMap.get(POINTSEVEN).getPoint() > 0) {
                relPointSeven.setVisibility(View.VISIBLE);
                tvPointSeven.setText("+" + pointEarnMap.get(POINTSEVEN).getPoint() + "积分");
            }
            // Uses the entry caught in the loop rather than the map, since that entry was kept out
            // of the map.
            relPointEight.setVisibility(View.GONE);
            if (pointEarnEight != null && pointEarnEight.getPoint() > 0) {
                relPointEight.setVisibility(View.VISIBLE);
                tvPointEight.setText("+" + pointEarnEight.getPoint() + "积分");
            }
            relPointNine.setVisibility(View.GONE);
            if (pointEarnMap.get(POINTNINE) != null && pointEarnMap.get(POINTNINE).getPoint() > 0) {
                relPointNine.setVisibility(View.VISIBLE);
                tvPointNine.setText("+" + pointEarnMap.get(POINTNINE).getPoint() + "积分");
            }

        }

    }

    @Override
    public void setPresenter(PointRulePresenter presenter) {
        // Plain setter with no null check; it must run before onActivityCreated.
        this.presenter = presenter;
    }
}
