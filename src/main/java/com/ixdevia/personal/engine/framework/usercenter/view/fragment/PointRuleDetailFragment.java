/*
 * Shows one point rule fetched by a PointDetailPresenter: its title, a hidden subtitle, and its
 * description rendered as rich text. onActivityCreated shows a progress dialog and requests the
 * data, and showResult dismisses the dialog and fills the views, so the presenter must be set
 * first.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.view.RichText;
import com.ixdevia.personal.engine.data.model.PointRule;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.usercenter.presenter.PointDetailPresenter;

public class PointRuleDetailFragment extends BaseFragment implements BaseView<PointDetailPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.news_content)
    RichText newsContent;

    PointDetailPresenter presenter;

    @Override
    public void setPresenter(PointDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.society_news_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static PointRuleDetailFragment newInstance() {
        return new PointRuleDetailFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog opens before the request so that misDialog in showResult can close it.
        showDialog();
        presenter.getData();
    }

    public void showResult(PointRule data) {
        misDialog("");
        tvTitle.setText(data.getTitle());
        // The subtitle is hidden for every result.
        subTitle.setVisibility(View.GONE);
        // The description is rendered by RichText, with Config.picUrl passed along.
        newsContent.setRichText(data.getDescription(), Config.picUrl);
    }
}
