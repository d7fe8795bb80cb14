/*
 * Dialog-style screen whose title, body and button labels come from intent extras. The close area
 * always just finishes the screen, while the confirm area acts according to the TYPE extra.
 */
package com.ixdevia.personal.engine.framework.common;

import android.content.Intent;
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

public class MyDialogActivity extends AppCompatActivity {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rel_close)
    RelativeLayout relClose;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Type 1 only closes, 2 opens the activity named by CLASSNAME and then closes, and 3 closes
     * with result code 198. Any other value, including the default 0 when TYPE is absent, makes
     * confirm do nothing.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString(Constant.MYDIALOG.TITLE);
        String content = bundle.getString(Constant.MYDIALOG.CONTENT);
        String suretv = bundle.getString(Constant.MYDIALOG.SURETV);
        String canceltv = bundle.getString(Constant.MYDIALOG.CANCELTV);
        type = bundle.getInt(Constant.MYDIALOG.TYPE);

        dialogTitle.setText(title);
        tvContent.setText(content);
        // The confirm label falls back to a default text when SURETV is absent. The cancel label
        // keeps the layout's text when CANCELTV is absent.
        tvSure.setText(suretv != null ? suretv : "确定");
        if (canceltv != null) {
            tvCancel.setText(canceltv);
        }

    }

    @OnClick({R.id.rel_close, R.id.rel_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_close:
                finish();
                break;
            case R.id.rel_sub:
                switch (type) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        // CLASSNAME must be a fully qualified class name. An unknown name is only
                        // logged, and the dialog still closes without opening anything.
                        String classname = getIntent().getExtras().getString(Constant.MYDIALOG.CLASSNAME);
                        try {
                            Intent loginintent = new Intent(this, Class.forName(classname));
                            startActivity(loginintent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        finish();
                        break;
                    case 3:
                        setResult(198);
                        finish();
                        break;
                }

                break;
        }
    }
}
