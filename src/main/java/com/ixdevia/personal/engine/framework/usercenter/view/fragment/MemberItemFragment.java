/*
 * Builds one membership tier card. The type field picks the tier: 1 gives the personal tier with
 * blue styling, and any other value gives the enterprise tier with green styling. The card's
 * feature list comes from a string array, and the card's button is wired to an action. setType and
 * setPresenter must be called before onActivityCreated, which reads both and ends by calling
 * presenter.getData(). showPrice and showSuccess take results back in: showPrice replaces the
 * shown price, and showSuccess opens the payment screen for a new order.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.adapter.VipTvItemAdapter;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.data.model.MemberTv;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.login.RegisterActivity;
import com.ixdevia.personal.engine.framework.usercenter.presenter.UserVipSettingPresenter;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserPayOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberItemFragment extends BaseFragment implements BaseView<UserVipSettingPresenter> {


  @BindView(R.id.list)
  MyListView list;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.rel_bg)
  RelativeLayout relBg;
  @BindView(R.id.rel_sub)
  RelativeLayout relSub;
  @BindView(R.id.tv_sub)
  TextView tvSub;
  UserVipSettingPresenter presenter;
  VipTvItemAdapter adapter;
  /**
   * Read in onActivityCreated and showPrice; stays 0 unless setType is called, and 0 takes the
   * enterprise branch.
   */
  private int type;

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Passes no arguments, so the tier depends only on a later setType call.
   */
  public static MemberItemFragment newInstance() {
    MemberItemFragment fragment = new MemberItemFragment();
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.item_member, container, false);
    // Must run before onActivityCreated, which dereferences every bound field.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);


    String[] tvTitlesStr = getResources().getStringArray(R.array.vip_tv_type);
    List<MemberTv> tvs = new ArrayList<MemberTv>();
    // May be null; only the enterprise branch checks for that.
    User user = MyApplication.getInstance().getUser_2();
    if (type == 1) {

      tvTitle.setText("个人会员");
      relBg.setBackgroundResource(R.drawable.member_blue_bg);
      relSub.setBackgroundResource(R.drawable.member_blue_solid);
      tvSub.setTextColor(getResources().getColor(R.color.vip_blue));
      // The subscribe tap goes straight to the presenter, so setPresenter must have run before a
      // click.
      tvSub.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presenter.sub();
        }
      });
      // Initial price text; showPrice overwrites it only when the logged-in user's type id is 1.
      tvPrice.setText("50");

      for (int i = 0; i < tvTitlesStr.length; i++) {
        MemberTv memberTv = new MemberTv();
        memberTv.setTitle(tvTitlesStr[i]);
        // The last two features are shown unchecked. With 6 titles, indices 0–3 are checked and
        // 4–5 are not; with a single title, index 0 equals length-1, so it is unchecked.
        if (i == tvTitlesStr.length - 1 || i == tvTitlesStr.length - 2) {

          memberTv.setCheck(false);
        } else {
          memberTv.setCheck(true);
        }
        tvs.add(memberTv);
      }

    } else {
      tvTitle.setText("企业会员");
      relBg.setBackgroundResource(R.drawable.member_green_bg);
      relSub.setBackgroundResource(R.drawable.member_green_solid);
      tvPrice.setText("2000");
      // With no user, or a user without ext, tvSub keeps its layout text and gets no listener from
      // this branch.
      if (user!=null)
        if (user.getExt() != null) {
          // A type id of 1 opens registration with a "type" extra of 2; any other id renews
          // through presenter.sub().
          if (user.getExt().getUser_type_id() == 1) {
            tvSub.setText("立即注册");
            tvSub.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity(new Intent(getActivity(), RegisterActivity.class).putExtras(bundle));
              }
            });
          } else {
            tvSub.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                presenter.sub();
              }
            });
            tvPrice.setText("2000");
            tvSub.setText("立刻续费");
          }
        }
      // The green text colour is applied whichever of the user checks above ran.
      tvSub.setTextColor(getResources().getColor(R.color.vip_green));
      // The enterprise tier marks every feature as checked.
      for (String s : tvTitlesStr) {
        MemberTv memberTv = new MemberTv();
        memberTv.setTitle(s);
        memberTv.setCheck(true);
        tvs.add(memberTv);
      }
    }
    adapter = new VipTvItemAdapter(getActivity(), tvs);
    list.setAdapter(adapter);
    // Called after the defaults are in place, so later results overwrite them.
    presenter.getData();

  }

  @Override
  public void setPresenter(UserVipSettingPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Unlike onActivityCreated, this reads getUser_2().getExt() without null checks, so it needs a
   * user with ext. A type id of 1 updates only the personal card. Any other id updates only the
   * enterprise card, and only for a price above 0; for example, a price of 0 leaves "2000".
   */
  public void showPrice(double price) {
    misDialog("");
    if (MyApplication.getInstance().getUser_2().getExt().getUser_type_id() == 1) {
      if (type == 1) {
        tvPrice.setText(StringUtil.doubleTrans1(price));
      }
    } else {
      if (type == 2 && price > 0) {
        tvPrice.setText(StringUtil.doubleTrans1(price));
      }
    }
  }

  /**
   * A null id opens nothing. Otherwise the order id goes under "orderId", and the PAY_FOR_MEMBER
   * trade type goes under "trapType".
   */
  public void showSuccess(Integer data) {
    this.misDialog("");
    if (data != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("orderId", data);
      bundle.putInt("trapType", Constant.TradeType.PAY_FOR_MEMBER);
      startActivity(new Intent(getActivity(), UserPayOrderActivity.class).putExtras(bundle));
    }
  }

  /**
   * Clicks on rel_sub arrive here through the binding class; the tier actions are the listeners
   * set on tvSub in onActivityCreated.
   */
  @OnClick(R.id.rel_sub)
  public void onViewClicked() {
  }
}
