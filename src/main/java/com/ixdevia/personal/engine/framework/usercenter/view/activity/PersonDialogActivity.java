/*
 * Shows a dialog-styled screen whose title, body and confirm text come from Intent extras under
 * the Constant.MYDIALOG keys. The close area finishes with no result set, so the caller sees the
 * cancelled default. The confirm area sets 212 before finishing, so onActivityResult in the caller
 * can tell the two apart.
 */
package com.ixdevia.personal.engine.framework.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;

public class PersonDialogActivity extends AppCompatActivity {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rel_close)
    RelativeLayout relClose;
    @BindView(R.id.rel_sub)
    RelativeLayout relSub;
    int type;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        ButterKnife.bind(this);
        // Callers must put extras on the intent, since every value below is read from this bundle.
        Bundle extras = getIntent().getExtras();
        String title = extras.getString(Constant.MYDIALOG.TITLE);
        String content = extras.getString(Constant.MYDIALOG.CONTENT);
        String sureTv = extras.getString(Constant.MYDIALOG.SURETV);
        extras.getString(Constant.MYDIALOG.CANCELTV);
        type = extras.getInt(Constant.MYDIALOG.TYPE);
        dialogTitle.setText(title);
        tvContent.setText(content);
        // A null or empty confirm label hides the confirm area and leaves only close. For example,
        // a caller that omits SURETV gets a one-button dialog.
        if (sureTv == null || sureTv.equals("")) {
            relSub.setVisibility(View.GONE);
        }
        tvSure.setText(sureTv);


    }

    @OnClick({R.id.rel_close, R.id.rel_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_close:
                finish();
                break;
            case R.id.rel_sub:
                // 212 is the value a caller checks for a confirmed choice.
                setResult(212);
                finish();
                break;
        }
    }
}
