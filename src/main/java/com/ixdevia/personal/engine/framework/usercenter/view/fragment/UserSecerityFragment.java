/*
 * Shows the raw resource R.raw.secret as rich text in a single bound view. The layout is bound in
 * onCreateView, and showDetail runs from onActivityCreated, after newsContent has been bound. The
 * fragment takes no presenter; setPresenter does nothing.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.view.RichText;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.login.AgreementPresenter;

import java.io.IOException;
import java.io.InputStream;

public class UserSecerityFragment extends BaseFragment implements BaseView<AgreementPresenter> {

    @BindView(R.id.news_content)
    RichText newsContent;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agreement_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showDetail();
    }

    public void showDetail() {
        // try-with-resources closes the stream even when reading fails. The buffer is sized from
        // available(), and the bytes are decoded with the platform default charset.
        try (InputStream in = getActivity().getResources().openRawResource(R.raw.secret)) {
            byte buffer[] = new byte[in.available()];
            in.read(buffer);
            String ret = new String(buffer);
            // Config.picUrl is passed to RichText together with the text.
            newsContent.setRichText(ret, Config.picUrl);
        } catch (IOException e) {
            // A read failure is only logged, and newsContent keeps whatever text it had.
            e.printStackTrace();
        }
    }

    public static UserSecerityFragment newInstance() {
        return new UserSecerityFragment();
    }

    @Override
    public void setPresenter(AgreementPresenter presenter) {

    }
}
