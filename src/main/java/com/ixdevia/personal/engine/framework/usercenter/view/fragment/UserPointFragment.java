/*
 * Points top-up screen. It shows the user's current points from the cached user in MyApplication
 * and loads the top-up options through the presenter into a grid. The user picks one option and
 * submits, which creates an order and opens the payment screen with the returned order id. The
 * flow runs from onActivityCreated to presenter.getData and then showResult. A grid tap records
 * the chosen price in point, and submit calls presenter.createOrder, whose answer comes back to
 * showOrder. The presenter must be set before onActivityCreated runs.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.adapter.AddPointListAdapter;
import com.ixdevia.personal.engine.common.view.MyGridView;
import com.ixdevia.personal.engine.data.model.PonitTopup;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.usercenter.UserCenterContract;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserPointPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPayOrderActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPointRecoderActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPointRuleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * describe： 积分充值
 */

public class UserPointFragment extends BaseFragment implements UserCenterContract.UserPointView{

    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.pont_grid)
    MyGridView pontGrid;
    @BindView(R.id.lin_content)
    LinearLayout linContent;

    /**
     * Options shown in the grid. The adapter is built over this list, and each item's select flag
     * marks the chosen option.
     */
    List<PonitTopup> ponitTopups;
    AddPointListAdapter adapter;
    UserPointPresenter presenter;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.usercenter_point, container, false);
        ButterKnife .bind(this,view);
        return view;
    }
    public static UserPointFragment newInstance() {
        UserPointFragment fragment = new UserPointFragment();

        return fragment;
    }
    /**
     * Price of the selected option. 0 means nothing has been chosen, and submit checks for that.
     */
    double point=0;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The content stays hidden until the options arrive in showResult.
        linContent.setVisibility(View.GONE);

        User user = MyApplication.getInstance().getUser_2();
        // If the user or its ext data is missing, the label keeps its layout text.
        if(user!=null&&user.getExt()!=null){
            tvPoint.setText(""+user.getExt().getUser_points());
        }
        ponitTopups=new ArrayList<>();
        adapter = new AddPointListAdapter(getActivity(), ponitTopups);
        pontGrid.setAdapter(adapter);
        pontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every option is cleared and only the tapped one is selected. Tapping position 2
                // of four items leaves 0, 1 and 3 unselected, selects item 2 and copies its price
                // into point.
                for(int i=0;i<ponitTopups.size();i++){
                    PonitTopup ponitTopup = ponitTopups.get(i);
                    ponitTopup.setSelect(false);
                    if(i==position){
                        point=ponitTopup.getPrice();
                        ponitTopup.setSelect(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The dialog opened here is dismissed in showResult through misDialog.
        showDialog();
        presenter.getData();



    }

    @Override
    public void showResult(List<PonitTopup> list) {

        misDialog("");
        linContent.setVisibility(View.VISIBLE);
        // The content is shown even when the list is null, and in that case the earlier options
        // are kept.
        if(list!=null){
            ponitTopups.clear();;
            ponitTopups.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is fetched again on every resume, and refreshUser re-reads the cached user to
        // update the label.
        presenter.getUserMsg();
    }

    @Override
    public void setPresenter(UserPointPresenter presenter) {
        this.presenter=presenter;
    }

    @OnClick({R.id.rel_get_rule, R.id.rel_recoder, R.id.rel_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_get_rule:
                startActivity(new Intent(getActivity(), UserPointRuleActivity.class));
                break;
            case R.id.rel_recoder:
                startActivity(new Intent(getActivity(), UserPointRecoderActivity.class));

                break;
            case R.id.rel_sub:

                // No selection leaves point at 0, so the order is refused with a toast. An option
                // whose price is 0 is refused the same way.
                if(point==0){
                    Toast.makeText(getActivity(),"请选择要充值积分数",Toast.LENGTH_LONG).show();
                    return;
                }

                presenter.createOrder(point);



                break;
        }
    }

    /**
     * A null order id only dismisses the dialog. Otherwise the payment screen gets the id under
     * "orderId" and the trade type PAY_FOR_POINT under "trapType".
     */
    public void showOrder(Integer data) {
        misDialog("");
        if(data!=null){
            Bundle bundle=new Bundle();
            bundle.putInt("orderId",data);
            bundle.putInt("trapType", Constant.TradeType.PAY_FOR_POINT);
            startActivity(new Intent(getActivity(), UserPayOrderActivity.class).putExtras(bundle));
        }
    }

    public void refreshUser() {
        User user = MyApplication.getInstance().getUser_2();
        if(user!=null&&user.getExt()!=null){
            tvPoint.setText(""+user.getExt().getUser_points());
        }
    }

}
