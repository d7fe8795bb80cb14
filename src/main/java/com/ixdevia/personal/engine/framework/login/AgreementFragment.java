/*
 * Displays the member agreement. onActivityCreated asks the presenter to load it, and showDetail
 * renders a loaded Agreement's content into the RichText view, passing Config.picUrl along with
 * it. The presenter reaches this fragment only through setPresenter, which the host must call
 * before the fragment reaches onActivityCreated.
 */
package com.ixdevia.personal.engine.framework.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.view.RichText;
import com.ixdevia.personal.engine.data.model.Agreement;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;

/**
 * Shows the member agreement that AgreementPresenter loads from the server as rich text.
 */
public class AgreementFragment extends BaseFragment implements BaseView<AgreementPresenter> {

    RichText newsContent;
    AgreementPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agreement_detail, container, false);
        newsContent = view.findViewById(R.id.news_content);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mPresenter is used without a null check, so setPresenter must already have been called.
        mPresenter.getData();
    }

    public static AgreementFragment newInstance() {
        return new AgreementFragment();
    }

    /**
     * A null agreement leaves the view blank and whatever was shown before unchanged.
     */
    public void showDetail(Agreement agreement) {
        if (agreement != null) {
            newsContent.setRichText(agreement.getContent(), Config.picUrl);
        }
    }

    @Override
    public void setPresenter(AgreementPresenter presenter) {
        mPresenter = presenter;
    }
}
