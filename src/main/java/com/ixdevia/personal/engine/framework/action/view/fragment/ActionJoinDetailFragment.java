/*
 * Shows the details of one activity registration. After the host activity is created, the fragment
 * asks its presenter for data, and the result comes back through showResult. initData turns the
 * registration into a review-status banner and a list of label/value rows for priceList.
 * initBillInfo then builds a second list of invoice details when an invoice was requested. Rows
 * appear only for filled-in values, and numeric type ids index into string-array resources. The
 * presenter must be set via setPresenter before onActivityCreated, which uses it unguarded.
 */
package com.ixdevia.personal.engine.framework.action.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.adapter.ActionJoinItemAdapter;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.data.model.ActionDetail;
import com.ixdevia.personal.engine.data.model.ActionJoin;
import com.ixdevia.personal.engine.data.model.ActionJoinDetail;
import com.ixdevia.personal.engine.data.model.JoinMsgItem;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.action.contract.ActionContract;
import com.ixdevia.personal.engine.framework.action.presenter.ActionJoinDetailPresenter;
import com.ixdevia.personal.engine.framework.action.view.activity.AddActionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动报名详情
 */

public class ActionJoinDetailFragment extends BaseFragment implements ActionContract.ActionJoinDetailView {

    /**
     * Holds the registrant's detail rows built in initData.
     */
    @BindView(R.id.price_list)
    MyListView priceList;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;
    @BindView(R.id.lin_detail)
    LinearLayout linDetail;
    /**
     * Holds the invoice rows, which are filled only when the registration asks for an invoice.
     */
    @BindView(R.id.bill_list)
    MyListView billList;
    /**
     * Container for billList, hidden unless an invoice was requested.
     */
    @BindView(R.id.lin_bill_info)
    LinearLayout linBillInfo;
    /**
     * Reviewer remark, shown only for a rejected registration that carries a remark.
     */
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_souce)
    TextView tvSouce;
    /**
     * Resubmit button, visible only when the review status is 3.
     */
    @BindView(R.id.sub)
    Button sub;
    @BindView(R.id.image_souce)
    ImageView imageSouce;
    /**
     * Injected through setPresenter; nothing in this class creates it.
     */
    ActionJoinDetailPresenter presenter;

    /**
     * Empty public constructor, which Android needs in order to recreate the fragment.
     */
    public ActionJoinDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.action_join_detail, container, false);
        // Fills the @BindView fields from the inflated view; they stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    public static ActionJoinDetailFragment newInstance() {
        return new ActionJoinDetailFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the load; the result arrives later through showResult.
        presenter.getData();
    }

    @Override
    public void showResult(final ActionJoinDetail data) {
        // Called with an empty string before the null check, so it runs whether or not data
        // arrived.
        misDialog("");
        // Null data leaves every view as it was.
        if (data != null) {
            initData(data);
        }
    }

    private void initData(final ActionJoinDetail data) {
        final ActionJoin join = data.getActivity_join();
        // Both are hidden first and re-shown only for a rejected review, so any status other than
        // 3 never leaves them visible.
        sub.setVisibility(View.GONE);
        tvRemark.setVisibility(View.GONE);
        // Status 3 shows the rejection text and icon, the remark if there is one, and a button
        // that opens AddActionActivity. Status 2 shows the approval text and icon. Any other
        // status leaves the banner text and icon untouched.
        if (join.getReview_status_id() == 3) {
            tvSouce.setText("审核不通过");
            imageSouce.setImageResource(R.mipmap.action_waring);
            if (!StringUtil.NullOrKong(join.getReview_remark())) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(join.getReview_remark());
            }
            sub.setVisibility(View.VISIBLE);
            sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the activity id and its sign-up window strings under the keys id,
                    // startTime and endTime, so AddActionActivity opens for the same activity.
                    Bundle bundle = new Bundle();
                    ActionDetail detail = data.getActivity_detail();
                    bundle.putInt("id", detail
                            .getActivity_id());
                    bundle.putString("startTime", detail.getDate_join_from_str());
                    bundle.putString("endTime", detail.getDate_join_to_str());
                    startActivity(new Intent(getActivity(), AddActionActivity.class).putExtras(bundle));
                }
            });
        } else if (join.getReview_status_id() == 2) {
            tvSouce.setText("恭喜您审核通过");
            imageSouce.setImageResource(R.mipmap.action_system_complete);
        }
        // Rows are added in this fixed order. Text fields are skipped when StringUtil.NullOrKong
        // reports them empty, while the gender, hotel, invoice and amount rows are always added.
        List<JoinMsgItem> list = new ArrayList<>();
        if (!StringUtil.NullOrKong(join.getName())) {
            list.add(new JoinMsgItem("姓名", join.getName()));
        }
        // Identity type ids start at 1, with 0 meaning unset, so id 2 reads index 1 of the array.
        if (join.getIdentity_type_id() != 0) {
            String[] IdentityTypes = getResources().getStringArray(R.array.activity_identity_types);
            list.add(new JoinMsgItem("身份", IdentityTypes[join.getIdentity_type_id() - 1]));
        }
        String[] sexTypes = getResources().getStringArray(R.array.sex_type);
        // Gender is used as an index directly with no offset, so 0 selects the first entry.
        list.add(new JoinMsgItem("性别", sexTypes[join.getGender()]));
        if (!StringUtil.NullOrKong(join.getPosition())) {
            list.add(new JoinMsgItem("职务", join.getPosition()));
        }
        if (!StringUtil.NullOrKong(join.getCompany_name())) {
            list.add(new JoinMsgItem("单位", join.getCompany_name()));
        }
        if (!StringUtil.NullOrKong(join.getDepartment())) {
            list.add(new JoinMsgItem("部门", join.getDepartment()));
        }
        if (!StringUtil.NullOrKong(join.getPhone())) {
            list.add(new JoinMsgItem("电话", join.getPhone()));
        }
        if (!StringUtil.NullOrKong(join.getMobile())) {
            list.add(new JoinMsgItem("手机", join.getMobile()));
        }
        if (!StringUtil.NullOrKong(join.getEmail())) {
            list.add(new JoinMsgItem("邮箱", join.getEmail()));
        }
        if (join.isHotel()) {
            // When a hotel is booked, the row shows shared or single room depending on
            // isHotel_chummage; otherwise it shows not booked.
            list.add(new JoinMsgItem("酒店", join.isHotel_chummage() ? "合住" : "单独住"));
        } else {
            list.add(new JoinMsgItem("酒店", "未预订"));
        }
        if (join.isInvoice()) {
            list.add(new JoinMsgItem("发票", "需要"));
        } else {
            list.add(new JoinMsgItem("发票", "不需要"));
        }
        //确定收费项目
        if (data.getReal_price().doubleValue() == 0) {
            // A zero real price produces a single free row; the payment method and payer rows
            // appear only for a charged registration.
            list.add(new JoinMsgItem("金额", "免费"));
        } else {
            // The amount is concatenated from the price's string form; for example, a price of
            // 120.5 yields ¥ 120.5.
            list.add(new JoinMsgItem("金额", "¥ " + data.getReal_price()));
            String[] payTypes = getResources().getStringArray(R.array.activity_pay_types);
            // Pay type 0 means none was chosen and adds no row; pay type 1 maps to the first array
            // entry.
            if (join.getPay_type_id() > 0) {
                list.add(new JoinMsgItem("付款方式", payTypes[join.getPay_type_id() - 1]));
            }
            if (!StringUtil.NullOrKong(join.getPayer())) {
                list.add(new JoinMsgItem("付款方", join.getPayer()));
            }
        }
        // A new adapter replaces any previous one, so a repeated showResult redraws the list
        // rather than appending to it.
        ActionJoinItemAdapter adapter = new ActionJoinItemAdapter(getActivity(), list);
        priceList.setAdapter(adapter);
        // The invoice section is built after the main list, from the same join record.
        initBillInfo(join);
    }

    private void initBillInfo(ActionJoin join) {
        // Hidden by default, so a registration without an invoice shows no empty section.
        linBillInfo.setVisibility(View.GONE);
        if (join.isInvoice()) {
            linBillInfo.setVisibility(View.VISIBLE);
            List<JoinMsgItem> list = new ArrayList<>();
            // Uses the same 1-based mapping as the other type ids, with 0 adding no row.
            if (join.getInvoice_type_id() != 0) {
                String[] invoiceTypes = getResources().getStringArray(R.array.activity_invoice_types);
                list.add(new JoinMsgItem("发票类型", invoiceTypes[join.getInvoice_type_id() - 1]));
            }
            if (!StringUtil.NullOrKong(join.getInvoice_name())) {
                list.add(new JoinMsgItem("公司名称", join.getInvoice_name()));
            }
            if (!StringUtil.NullOrKong(join.getInvoice_duty_paragraph())) {
                list.add(new JoinMsgItem("纳税人识别号", join.getInvoice_duty_paragraph()));
            }
            if (!StringUtil.NullOrKong(join.getInvoice_address())) {
                list.add(new JoinMsgItem("公司地址", join.getInvoice_address()));
            }
            if (!StringUtil.NullOrKong(join.getInvoice_phone())) {
                list.add(new JoinMsgItem("公司电话", join.getInvoice_phone()));
            }
            if (!StringUtil.NullOrKong(join.getInvoice_bank_of_deposit())) {
                list.add(new JoinMsgItem("开户行", join.getInvoice_bank_of_deposit()));
            }
            if (!StringUtil.NullOrKong(join.getInvoice_bank_account())) {
                list.add(new JoinMsgItem("开户行账号", join.getInvoice_bank_account()));
            }
            if (!StringUtil.NullOrKong(join.getInvoice_receiver())) {
                list.add(new JoinMsgItem("收件人", join.getInvoice_receiver()));
            }
            if (!StringUtil.NullOrKong(join.getInvoice_receiver_phone())) {
                list.add(new JoinMsgItem("收件人联系电话", join.getInvoice_receiver_phone()));
            }
            if (!StringUtil.NullOrKong(join.getInvoice_receive_address())) {
                list.add(new JoinMsgItem("收件地址", join.getInvoice_receive_address()));
            }
            // Set only when an invoice is requested; otherwise billList keeps whatever adapter it
            // had, inside the hidden container.
            ActionJoinItemAdapter adapter = new ActionJoinItemAdapter(getActivity(), list);
            billList.setAdapter(adapter);

        }
    }

    /**
     * Stores the presenter that onActivityCreated later calls; this is the only place the field is
     * assigned.
     */
    @Override
    public void setPresenter(ActionJoinDetailPresenter mPresenter) {
        presenter = mPresenter;
    }
}
