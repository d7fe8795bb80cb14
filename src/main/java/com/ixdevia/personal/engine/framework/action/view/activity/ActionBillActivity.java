/*
 * Shows the invoice-entry screen for a sign-up, handing its data to a fragment and a presenter. It
 * reads an id, a price and an optional JSON string from the intent extras. When the JSON is
 * present it is parsed as an ActionJoin, and that object's activity id replaces the "id" extra.
 * The fragment in contentFrame is reused if the fragment manager already holds one, otherwise it
 * is created and added. The ActionJoin, possibly null, is then given to the fragment, and a
 * presenter is built from the fragment, the repository, the id and the price.
 */
package com.ixdevia.personal.engine.framework.action.view.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.ActivityUtils;
import com.ixdevia.personal.engine.data.ActionRepositity;
import com.ixdevia.personal.engine.data.model.ActionJoin;
import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.framework.action.presenter.ActionBillAddPresenter;
import com.ixdevia.personal.engine.framework.action.view.fragment.AddBillInfoFragment;
import com.jaeger.library.StatusBarUtil;

@Deprecated
public class ActionBillActivity extends BaseActivity {
    AddBillInfoFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle("发票信息");
        MyApplication.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //设置状态栏字体颜色
        getWindow().getDecorView().setSystemUiVisibility(View
                .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // getExtras() returns null when the intent carries no extras, so this line needs at least
        // one extra to avoid a NullPointerException; a missing "id" or "price" key reads as 0.
        int id = getIntent().getExtras().getInt("id");
        double price = getIntent().getExtras().getDouble("price");
        String s = getIntent().getExtras().getString("data");
        ActionJoin actionJoin = null;
        // A missing or empty "data" string leaves actionJoin null, and that null is still passed
        // to the fragment below.
        if (s != null && !s.equals("")) {
            actionJoin = new Gson().fromJson(s, ActionJoin.class);
            id=actionJoin.getActivity_id();
        }
        // After the activity is recreated, the fragment manager restores the fragment itself, so
        // looking it up first avoids adding a second copy.
        loginFragment = (AddBillInfoFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            // Create the fragment
            loginFragment = AddBillInfoFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
        loginFragment.setActionJoin(actionJoin);

        // Create the presenter
        new ActionBillAddPresenter(loginFragment, ActionRepositity.getInstance(RetrofitHelper.getInstance(this).getActionData()), id,price);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
