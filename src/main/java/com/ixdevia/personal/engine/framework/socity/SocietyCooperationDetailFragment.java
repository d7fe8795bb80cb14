/*
 * Shows one cooperation entry and opens its link. Once the host activity is created, the fragment
 * shows its dialog and asks the presenter for data. showResult then fills the title, person in
 * charge, phone and description with label prefixes. It hides the mobile and beian rows of the
 * chapter layout and sets the button to open the entry's link through an ACTION_VIEW intent.
 */
package com.ixdevia.personal.engine.framework.socity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.data.model.Cooperation;
import com.ixdevia.personal.engine.framework.BaseFragment;

public class SocietyCooperationDetailFragment extends BaseFragment implements SocietyContract.SocietyCoorationDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_boss_name)
    TextView tvBossName;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_beian)
    TextView tvBeian;
    @BindView(R.id.btn_open_web)
    Button btnOpenWeb;

    SocietyCoorationDetailPresenter presenter;

    @Override
    public void setPresenter(SocietyCoorationDetailPresenter presenter) {
        this.presenter = presenter;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.chapter, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setPresenter must have been called by now, since getData runs on the presenter field.
        showDialog();
        presenter.getData();
    }

    public static SocietyCooperationDetailFragment newInstance() {
        return new SocietyCooperationDetailFragment();
    }
    @Override
    public void showResult(Cooperation data) {
        // Calls misDialog with an empty string before filling the views.
        misDialog("");
        tvTitle.setText(data.getCooperation_name());
        tvBossName.setText("负责人："+data.getPerson_in_charge());
        tvManagerName.setText("联系电话："+data.getPhone());
        tvCompany.setText("内容："+data.getDescription());
        tvMobile.setVisibility(View.GONE);
        tvBeian.setVisibility(View.GONE);
        // The listener keeps this data, so a later showResult replaces it with the newer entry.
        btnOpenWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null link leaves the button doing nothing when tapped.
                if(data.getLink_path()==null){
                    return;
                }
                Uri uri = Uri.parse(data.getLink_path());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
    }
}
