/*
 * Shows a modal dialog with four tappable texts: open the agreement screen, open the privacy
 * screen, agree, or disagree. Back press and outside touch cannot cancel it, so the user must
 * answer. Agreeing stores false under "FirstRun" and then dismisses. Disagreeing dismisses and
 * then asks the application object to exit.
 */
package com.ixdevia.personal.engine.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.framework.login.UserAgreementActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserSecertyActivity;

import library.SharedPreferencesHelper;

/**
 * First-run consent dialog (layout first_run_dialog): links to the user agreement and privacy
 * policy. Agreeing clears the "FirstRun" preference, so it is not shown again; declining closes
 * the app.
 */
public class FirstRunDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it is in place before the dialog is created. DialogFragment then
        // applies it to that dialog.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.first_run_dialog, container, false);
        view.findViewById(R.id.tv_first_agreement).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), UserAgreementActivity.class)));
        view.findViewById(R.id.tv_first_privacy).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), UserSecertyActivity.class)));
        view.findViewById(R.id.tv_first_agree).setOnClickListener(v -> {
            SharedPreferencesHelper.setBoolean(getActivity(), "FirstRun", false);
            dismiss();
        });
        view.findViewById(R.id.tv_first_disagree).setOnClickListener(v -> {
            dismiss();
            MyApplication.getInstance().exit();
        });
        return view;
    }
}
