/*
 * Shows the logged-in user's stored messages in the Constant.MESSAGEGROUP.系统通知 group as a
 * pull-to-refresh list, each row with a type icon. onActivityCreated first fills the type-to-icon
 * map and then builds the list, its adapter and the refresh listener. getData reads the rows from
 * the local DBFlow database, newest message_id first, and marks the group as read. It then
 * replaces the contents of the list shared with the adapter. getData runs on every onResume and
 * every pull to refresh.
 */
package com.ixdevia.personal.engine.framework.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dbmodels.DBMessage;
import dbmodels.DBMessage_Table;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.DateHelper;
import library.MessageHelper;

import models.BaseUser;

public class MessageOneFragment extends BaseFragment {
    LinearLayoutManager manager;
    /**
     * This is the list the adapter was built with. getData changes it in place so the adapter sees
     * the change after notifyDataSetChanged.
     */
    List<DBMessage> dbMessageList;
    CommonAdapter<DBMessage> adapter;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rel_nomsg)
    RelativeLayout relNomsg;
    @BindView(R.id.pro_pb)
    ProgressBar proPb;
    @BindView(R.id.rel_promsg)
    RelativeLayout relPromsg;
    /**
     * Maps a message_type_id to a mipmap resource id. convert reads it, so it must be filled
     * before any row is bound.
     */
    Map<Integer, Integer> iconMap;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the shared smart_receview layout and binds the annotated fields to it. Those
        // fields stay null until this runs.
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, after onActivityCreated has set up the list and the adapter.
        getData();
    }

    public static MessageOneFragment newInstance() {
        return new MessageOneFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the adapter is created, because convert looks up iconMap for every row.
        initIcon();
        dbMessageList = new ArrayList<>();
        relPromsg.setVisibility(View.VISIBLE);
        relNomsg.setVisibility(View.GONE);

        adapter = new CommonAdapter<DBMessage>(getActivity(), R.layout.item_notice, dbMessageList) {
            @Override
            public void convert(ViewHolder holder, DBMessage dbMessage, int position) {
                // message_type_id is boxed to an Integer key. For example, a row of type
                // Constant.MESSAGETYPE.会员封号通知 gets notice_frozen_account.
                Integer icon = iconMap.get(dbMessage.message_type_id);

                // unknown message types fall back to the default icon
                if (icon == null || icon == 0) {
                    holder.setImageResource(R.id.notice_image, R.mipmap.notice_nomal_msg);
                } else {
                    holder.setImageResource(R.id.notice_image, icon);
                }
                holder.setText(R.id.notice_title, dbMessage.title);
                // The subtitle is hidden first and shown only for a non-null, non-empty sub_title.
                // For example, "" keeps it hidden, even in a reused holder that showed one before.
                holder.setVisible(R.id.sub_title, false);
                if (dbMessage.sub_title != null) {
                    if (!dbMessage.sub_title.equals("")) {
                        holder.setVisible(R.id.sub_title, true);
                        holder.setText(R.id.sub_title, dbMessage.sub_title);
                    }
                }
                // date_created is parsed with minute precision. Its millisecond time is then
                // formatted by DateHelper.formatSendMessageDate.
                Date date = DateHelper.stringToDate("yyyy-MM-dd HH:mm", dbMessage.date_created);
                long l = date.getTime();
                holder.setText(R.id.notice_time, DateHelper.formatSendMessageDate(l));

            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull re-runs getData, which ends the refresh animation.
                getData();
            }

        });
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void initIcon() {
        iconMap = new HashMap<>();
        iconMap.put(Constant.MESSAGETYPE.会员封号通知, R.mipmap.notice_frozen_account);
        iconMap.put(Constant.MESSAGETYPE.会员解封通知, R.mipmap.notice_un_frozen);
        // Constant.MESSAGETYPE.会员通知 and Constant.MESSAGETYPE.系统通知 share notice_nomal_msg, the same
        // image the adapter uses for unmapped types.
        iconMap.put(Constant.MESSAGETYPE.会员通知, R.mipmap.notice_nomal_msg);
        iconMap.put(Constant.MESSAGETYPE.删除通知, R.mipmap.notice_delete);
        iconMap.put(Constant.MESSAGETYPE.审核未通过通知, R.mipmap.notice_fail);
        iconMap.put(Constant.MESSAGETYPE.审核通过通知, R.mipmap.notice_success);
        iconMap.put(Constant.MESSAGETYPE.系统通知, R.mipmap.notice_nomal_msg);
        iconMap.put(Constant.MESSAGETYPE.积分充值通知, R.mipmap.notice_point_add);

    }

    public void getData() {
        // Matches rows whose login_user_id equals BaseUser's id converted with Long.valueOf and
        // whose group is Constant.MESSAGEGROUP.系统通知. The false in orderBy sorts message_id
        // descending.
        List<DBMessage> list = SQLite.select()
                .from(DBMessage.class)
                .where(DBMessage_Table.login_user_id.eq(Long.valueOf(BaseUser.getInstance().getUser_id(getActivity()))))
                .and(DBMessage_Table.message_type_group_id.eq(Constant.MESSAGEGROUP.系统通知))
                .orderBy(DBMessage_Table.message_id, false)
                .queryList();
        // Both status views are hidden first, so only the branches below can show the empty view.
        relPromsg.setVisibility(View.GONE);
        relNomsg.setVisibility(View.GONE);
        // The read mark uses the User from MyApplication and is skipped when none is set.
        User user = MyApplication.getInstance().getUser_2();
        if (user != null) {
            MessageHelper.updateUnReadMessage(Constant.MESSAGEGROUP.系统通知, user.getUser_id());
        }
        // Ends any running pull-to-refresh animation before the list is updated.
        refreshLayout.finishRefresh();
        if (list != null) {
            // An empty result clears dbMessageList; an empty or null result shows the no-message
            // view.
            if (list.size() > 0) {
                dbMessageList.clear();
                dbMessageList.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                dbMessageList.clear();
                adapter.notifyDataSetChanged();
                relNomsg.setVisibility(View.VISIBLE);
            }
        } else {
            relNomsg.setVisibility(View.VISIBLE);
        }
    }


}
