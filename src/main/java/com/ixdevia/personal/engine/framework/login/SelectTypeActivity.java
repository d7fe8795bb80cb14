/*
 * Lets the user choose between two account types before LoginActivity opens. type holds the
 * choice: 1 for the rel_person row and 2 for the rel_company row. Each row click swaps which check
 * image shows and which artwork each row displays. btn_tologin passes type to LoginActivity in the
 * "type" extra, and rel_cancel closes the screen.
 */
package com.ixdevia.personal.engine.framework.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.jaeger.library.StatusBarUtil;

public class SelectTypeActivity extends AppCompatActivity {
    /**
     * The bound fields are package-private because the binding class assigns them directly.
     */
    @BindView(R.id.person_image)
    ImageView personImage;
    @BindView(R.id.image_person_select)
    ImageView imagePersonSelect;
    @BindView(R.id.image_company_select)
    ImageView imageCompanySelect;
    @BindView(R.id.company_image)
    ImageView companyImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_select_type);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        int bit = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(bit);
        ButterKnife.bind(this);
        // Added to MyApplication so that a successful registration can close this screen through
        // closeActivity with its class name.
        MyApplication.getInstance().addActivity(this);
        // Starts at 1; the images are left as the layout set them and change only on later clicks.
        type = 1;
    }

    int type;

    @OnClick({R.id.rel_person, R.id.rel_company, R.id.btn_tologin, R.id.rel_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_person:
                // Clicking the row that is already chosen returns early, so the images are not set
                // again.
                if (type == 1) {
                    return;
                }
                type = 1;
                imagePersonSelect.setVisibility(View.VISIBLE);
                imageCompanySelect.setVisibility(View.GONE);
                personImage.setImageResource(R.mipmap.img_geren01);
                companyImage.setImageResource(R.mipmap.img_qiye02);
                break;
            case R.id.rel_company:
                if (type == 2) {
                    return;
                }
                type = 2;
                imagePersonSelect.setVisibility(View.GONE);
                imageCompanySelect.setVisibility(View.VISIBLE);
                personImage.setImageResource(R.mipmap.img_geren02);
                companyImage.setImageResource(R.mipmap.img_qiye01);
                break;
            case R.id.btn_tologin:
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // The current type goes in the "type" extra, and this screen stays open beneath
                // LoginActivity.
                startActivity(new Intent(SelectTypeActivity.this, LoginActivity.class)
                        .putExtras(bundle));
                break;
            case R.id.rel_cancel:
                finish();
                break;
        }
    }
}
