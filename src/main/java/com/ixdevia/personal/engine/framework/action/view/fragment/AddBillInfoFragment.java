/*
 * Collects invoice details, fills them in from an ActionJoin when one is given, checks them and
 * hands them to ActionBillAddPresenter. After newInstance the host supplies the data with
 * setActionJoin and the presenter with setPresenter. onCreateView binds the views,
 * onActivityCreated copies the ActionJoin values into them, and the submit click reads them back
 * into an ActionBill for presenter.subInfo. The invoice type is held as a 1-based id in the tag of
 * tvType; the prefill and the selection dialog write it, and submit reads it. showSuccess and
 * showfinish each start the next screen and finish the host activity.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.ActionBill;
import com.ixdevia.personal.engine.data.model.ActionJoin;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.BaseView;
import com.ixdevia.personal.engine.framework.action.presenter.ActionBillAddPresenter;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionPayTypeActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionSuccessActivity;

public class AddBillInfoFragment extends BaseFragment implements BaseView<ActionBillAddPresenter> {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edit_company_name)
    EditText editCompanyName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_company_address)
    EditText editCompanyAddress;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_bank_code)
    EditText editBankCode;
    @BindView(R.id.edit_reveive_name)
    EditText editReveiveName;
    @BindView(R.id.edit_contact_phone)
    EditText editContactPhone;
    @BindView(R.id.edit_contact_address)
    EditText editContactAddress;
/**
 * Set through setPresenter. Both submit and onDestroy call it, so it must be set before the view
 * is used.
 */
ActionBillAddPresenter presenter;
/**
 * Optional source for the prefill. It is read only once, in onActivityCreated, so setActionJoin
 * has to run before that lifecycle step or its values never show.
 */
ActionJoin actionJoin;
    public void setActionJoin(ActionJoin actionJoin) {
        this.actionJoin = actionJoin;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. ButterKnife.bind then fills every @BindView field and wires the clicks to
        // onViewClicked through AddBillInfoFragment_ViewBinding.
        View  view=inflater.inflate(R.layout.add_action_billinfo, container, false);
        ButterKnife.bind(this,view);
        return  view;
    }

    /**
     * Builds a fragment without arguments; the ActionJoin and the presenter are supplied
     * afterwards through the setters.
     */
    public static AddBillInfoFragment newInstance(){
        return new AddBillInfoFragment();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no ActionJoin, every field keeps its layout default. Each text value below is
        // copied only when StringUtil.NullOrKong returns false for it, so those values never
        // overwrite the layout text.
        if(actionJoin!=null)
        {
            if(!StringUtil.NullOrKong(actionJoin.getInvoice_address()))
            {
                editCompanyAddress.setText(actionJoin.getInvoice_address());
            }
            if(!StringUtil.NullOrKong(actionJoin.getInvoice_bank_account()))
            {
                editBankCode.setText(actionJoin.getInvoice_bank_account());
            }
            if(!StringUtil.NullOrKong(actionJoin.getInvoice_bank_of_deposit()))
            {
                editBankName.setText(actionJoin.getInvoice_bank_of_deposit());
            }
            if(!StringUtil.NullOrKong(actionJoin.getInvoice_duty_paragraph()))
            {
                // The invoice_duty_paragraph value goes into editName, and submit reads editName
                // back into that same property.
                editName.setText(actionJoin.getInvoice_duty_paragraph());
            }
            // Type ids are 1-based and 0 means none, so id 2 shows activity_invoice_types[1]. The
            // raw id goes into the tag because submit reads the tag, not the displayed text.
            if(actionJoin.getInvoice_type_id()!=0)
            {
                String[] type=getResources().getStringArray(R.array.activity_invoice_types);
            tvType.setText(type[actionJoin.getInvoice_type_id()-1]);
            tvType.setTag(actionJoin.getInvoice_type_id());
            }
            if(!StringUtil.NullOrKong(actionJoin.getInvoice_name()))
            {
                editCompanyName.setText(actionJoin.getInvoice_name());
            }
            if(!StringUtil.NullOrKong(actionJoin.getInvoice_phone()))
            {
                editPhone.setText(actionJoin.getInvoice_phone());
            }
            if(!StringUtil.NullOrKong(actionJoin.getInvoice_receiver()))
            {
                editReveiveName.setText(actionJoin.getInvoice_receiver());
            }
            if(!StringUtil.NullOrKong(actionJoin.getInvoice_receive_address()))
            {
                editContactAddress.setText(actionJoin.getInvoice_receive_address());
            }
            if(!StringUtil.NullOrKong(actionJoin.getInvoice_receiver_phone()))
            {
                editContactPhone.setText(actionJoin.getInvoice_receiver_phone());
            }
        }
    }

    /**
     * Both bound views share this handler, which chooses its branch by view id.
     */
    @OnClick({R.id.rel_type_select, R.id.sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_type_select:
                new MaterialDialog.Builder(getActivity())

                        .items(R.array.activity_invoice_types)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                // which is the 0-based list position. It is stored plus one so the
                                // tag matches the 1-based ids used by the prefill and by submit;
                                // picking the first entry stores 1.
                                tvType.setText(text);
                                tvType.setTag(which+1);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.sub:
                // Only the prefill and the dialog set this tag, and both use values of 1 or more.
                // A type of 0 is treated below as no selection.
                int type=StringUtil.StringToInt(tvType.getTag());
                // Every value is trimmed, so a field holding only spaces counts as empty in the
                // checks below.
                String companyname=editCompanyName.getText().toString().trim();
                String codenumber=editBankCode.getText().toString().trim();
                String bankname=editBankName.getText().toString().trim();
                String companyaddress=editCompanyAddress.getText().toString().trim();
                String contractAddress=editContactAddress.getText().toString().trim();
                String contractPhone=editContactPhone.getText().toString().trim();
                String phone=editPhone.getText().toString().trim();
                String receivePerson=editReveiveName.getText().toString().trim();
                String shuihao=editName.getText().toString().trim();
                // The checks run in this fixed order and stop at the first empty value. They show
                // one toast for that value and send nothing, so this order decides which missing
                // field the user hears about first.
                if(type==0)
                {
                    showToast("请选择发票类型");
                    return;
                }
                if(companyname.equals(""))
                {
                    showToast("请输入公司名称");
                    return;
                }
                if(codenumber.equals(""))
                {
                    showToast("请输如开户行账号");
                    return;
                }
                if(bankname.equals(""))
                {
                    showToast("请输入开户行");
                    return;
                }
                if(companyaddress.equals(""))
                {
                    showToast("请输入公司地址");
                    return;
                }
                if(contractAddress.equals(""))
                {
                    showToast("请输入收件人地址");
                    return;
                }
                if(contractPhone.equals(""))
                {
                    showToast("请输入收件人联系电话");
                    return;
                }
                if(phone.equals(""))
                {
                    showToast("请输入公司电话");
                    return;
                }
                if(receivePerson.equals(""))
                {
                    showToast("请输入收件人姓名");
                    return;
                }
                if(shuihao.equals(""))
                {
                    showToast("请输入税号");
                    return;
                }
                // Each value goes into the same ActionBill property that the prefill read from
                // ActionJoin, so a prefilled form that is left unedited is sent back unchanged
                // apart from trimming.
                ActionBill actionBill=new ActionBill();
                actionBill.setInvoice_address(companyaddress);
                actionBill.setInvoice_bank_account(codenumber);
                actionBill.setInvoice_bank_of_deposit(bankname);
                actionBill.setInvoice_duty_paragraph(shuihao);
                actionBill.setInvoice_name(companyname);
                actionBill.setInvoice_phone(phone);
                actionBill.setInvoice_receive_address(contractAddress);
                actionBill.setInvoice_receiver_phone(contractPhone);
                actionBill.setInvoice_receiver(receivePerson);
                actionBill.setInvoice_type_id(type);
                // Only reached after every check passes; sending the request and handling its
                // result are left to the presenter.
                presenter.subInfo(actionBill);
                break;
        }
    }
    /**
     * Calls misDialog, opens ActionSuccessActivity and finishes the host activity, so the user
     * cannot go back to this form.
     */
    public void showfinish(int actionid)
    {
        misDialog("");
        startActivity(new Intent(getActivity(), ActionSuccessActivity.class));
        getActivity().finish();
    }
    @Override
    public void setPresenter(ActionBillAddPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its pending work when the fragment is destroyed. This relies
        // on setPresenter having been called.
        presenter.unsubscribe();
    }

    /**
     * Copies the extras of the Intent that started the host activity into the Intent for
     * ActionPayTypeActivity, so the next screen gets the same inputs. It then finishes the host.
     */
    public void showSuccess(int actionid, double totalfree) {
        startActivity(new Intent(getActivity(), ActionPayTypeActivity.class).putExtras(getActivity().getIntent().getExtras()));
        getActivity().finish();
    }

}
