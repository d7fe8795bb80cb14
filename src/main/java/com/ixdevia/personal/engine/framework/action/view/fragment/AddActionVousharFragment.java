/*
 * Collects a payment voucher from the user: the payer name, the amount and an uploaded
 * transfer-proof image. It then passes the filled VoucherRequest to ActionAddVoucharPresenter.
 * setData supplies a request whose amount and pay type prefill the form in onActivityCreated.
 * Tapping the image requests camera and storage permissions and opens a picture selector.
 * showPhoto later shows the uploaded image and stores its path in the view's tag. Submit validates
 * the fields in order, copies them into the request and calls the presenter. showsuccess closes
 * the pay-type screen and opens the success screen.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.PictureSelectorConfig;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.request.VoucherRequest;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.action.presenter.ActionAddVoucharPresenter;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionPayTypeActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionSuccessActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AddActionVousharFragment extends BaseFragment implements BaseView<ActionAddVoucharPresenter> {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.rel_pay_type)
    RelativeLayout relPayType;
    @BindView(R.id.tv_cardphoto_title)
    TextView tvCardphotoTitle;
    @BindView(R.id.image_card_one)
    ImageView imageCardOne;
    @BindView(R.id.tv_photo_fornt_des)
    TextView tvPhotoForntDes;

    /**
     * Injected through setPresenter and used on submit, so it must be set before the submit button
     * is pressed.
     */
    ActionAddVoucharPresenter presenter;
    String ossPath;
    /**
     * Shared request object. It is prefilled into the views and later updated with the form values
     * on submit.
     */
    VoucherRequest data;

    /**
     * Call this before onActivityCreated runs if the form should show existing values.
     */
    public void setData(VoucherRequest data) {
        this.data = data;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.action_add_voucher, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static AddActionVousharFragment newInstance() {
        return new AddActionVousharFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String[] stringArray = getResources().getStringArray(R.array.activity_pay_types);
        if (data != null) {
            editPrice.setText(data.getPay_amount());
            // A pay type id is 1-based into the activity_pay_types array, and 0 means none is
            // chosen. For example, id 2 shows stringArray[1] and stores 2 in the tag, which submit
            // reads back.
            if (data.getPay_type_id() != 0) {
                tvPayType.setText(stringArray[data.getPay_type_id() - 1]);
                tvPayType.setTag(data.getPay_type_id());
            }
        }
    }

    @OnClick({R.id.rel_pay_type, R.id.image_card_one, R.id.sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_pay_type:
                break;
            case R.id.image_card_one:
                // RxPermissions emits true only when all three permissions are granted, and the
                // selector opens only in that case.
                new RxPermissions(getActivity())
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(b -> {
                            if (b) {
                                PictureSelectorConfig.initSingleConfigHeight(getActivity(), 199);
                            } else {
                                Toast.makeText(getActivity(), R.string.error_permission, Toast.LENGTH_LONG).show();
                            }
                        });
                break;
            // The checks run in order (payer, then amount, then photo). The first empty value
            // shows a toast and returns without calling the presenter.
            case R.id.sub:
                String payer = editName.getText().toString().trim();
                if (payer.equals("")) {
                    showToast("请输入付款方姓名");
                    return;
                }
                String payAmount = editPrice.getText().toString().trim();
                if (payAmount.equals("")) {
                    showToast("请输入转账金额");
                    return;
                }
                // The image's tag holds the path set by showPhoto, so it stays empty until an
                // upload has finished.
                String picString = StringUtil.NullToKong(imageCardOne.getTag());
                if (picString.equals("")) {
                    showToast("请上传转账凭证");
                    return;
                }
                // The tag holds the pay type id set in onActivityCreated.
                int pay_type_id = StringUtil.StringToInt(tvPayType.getTag());
                if (data != null) {
                    data.setPay_type_id(pay_type_id);
                    data.setPayer(payer);
                    data.setPay_amount(payAmount);
                    data.setPay_image_path(picString);
                }
                presenter.subInfo(data);
                break;
        }
    }

    /**
     * Builds the relative path by adding a leading slash. For example, picString "a.jpg" gives
     * ossPath "/a.jpg", and the image loads from Config.picUrl + "/a.jpg".
     */
    public void showPhoto(String picString, String ossFileName, int type) {
        ossPath = "/" + picString;
        // The view work is posted to the UI thread because Glide's into() and setTag must run
        // there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                misDialog("");
                Glide.with(getActivity()).load(Config.picUrl + ossPath).into(imageCardOne);
                // Storing the path in the tag is what lets the photo check on submit pass.
                imageCardOne.setTag(ossPath);
            }
        });
    }

    @Override
    public void setPresenter(ActionAddVoucharPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Closes the pay-type activity through the application's registry, opens the success screen
     * and finishes the host activity.
     */
    public void showsuccess() {
        misDialog("");
        MyApplication.getInstance().closeActivity(ActionPayTypeActivity.class.getName());
        startActivity(new Intent(getActivity(), ActionSuccessActivity.class));
        getActivity().finish();
    }
}
