/*
 * Shows the logged-in user's stored messages from one message group as a pull-to-refresh list.
 * onActivityCreated builds the list, its adapter and the refresh listener. getData reads the
 * matching rows from the local DBFlow database, newest message_id first. It marks the group as
 * read and swaps the rows into the list the adapter shares. getData runs on every onResume and on
 * every pull to refresh, so the list is reloaded each time rather than appended to.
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

import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.ChatExt;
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
import java.util.List;

import library.DateHelper;
import library.MessageHelper;

import models.BaseUser;

import timber.log.Timber;

public class MessageNoticeFragment extends BaseFragment {


    LinearLayoutManager manager;
    /**
     * This is the same list object the adapter was built with. getData therefore changes it in
     * place with clear and addAll, so the adapter sees the new rows.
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the shared smart_receview layout and binds the annotated fields to it. Those
        // fields are null until this runs.
        View view = inflater.inflate(R.layout.smart_receview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. The fragment lifecycle runs onActivityCreated before this, so
        // the list, the adapter and the views exist by then.
        getData();
    }

    public static MessageNoticeFragment newInstance() {
        return new MessageNoticeFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dbMessageList = new ArrayList<>();
        // Until the first load finishes, the progress view shows and the empty view stays hidden.
        // getData hides both.
        relPromsg.setVisibility(View.VISIBLE);
        relNomsg.setVisibility(View.GONE);

        adapter = new CommonAdapter<DBMessage>(getActivity(), R.layout.item_notice_messgae, dbMessageList) {
            @Override
            public void convert(ViewHolder holder, DBMessage dbMessage, int position) {
                // ext is a JSON string parsed into ChatExt. The avatar and sender name are filled
                // only when ext passes the StringUtil.NullOrKong check.
                if (!StringUtil.NullOrKong(dbMessage.ext)) {
                    Gson gson = new Gson();
                    ChatExt chatExt = gson.fromJson(dbMessage.ext, ChatExt.class);
                    if (!StringUtil.NullOrKong(chatExt.getHead_image_path())) {
                        // The image address is Config.picUrl followed by the stored
                        // head_image_path. Without a path, a gray circle is shown instead.
                        holder.setCricleImageFromNet(R.id.notice_msg_sendimage, Config.picUrl + chatExt.getHead_image_path());
                    } else {
                        holder.setCricleImageResource(R.id.notice_msg_sendimage, R.color.gray);
                    }
                    if (!StringUtil.NullOrKong(chatExt.getName())) {
                        holder.setText(R.id.notice_msg_sendname, chatExt.getName());
                    }
                }
                // date_created is parsed with minute precision. Its millisecond time is then
                // formatted for display by DateHelper.formatSendMessageDate.
                Date date = DateHelper.stringToDate("yyyy-MM-dd HH:mm", dbMessage.date_created);
                long l = date.getTime();
                holder.setText(R.id.notice_msg_sendtime, DateHelper.formatSendMessageDate(l));
                holder.setText(R.id.notice_sub_title, dbMessage.sub_title);
                // The title row is hidden first because holders are reused. A row recycled from a
                // type 1412 item would otherwise keep its title visible for other types.
                holder.setVisible(R.id.notice_rel_title, false);
                if (dbMessage.message_type_id == 1412) {
                    holder.setVisible(R.id.notice_rel_title, true);
                    holder.setText(R.id.notice_title, dbMessage.note);
                } else if (dbMessage.message_type_id == 1413) {
                    holder.setVisible(R.id.notice_rel_title, true);
                    // For type 1413 the note is shown after a fixed prefix string. For type 1412
                    // it is shown as is.
                    holder.setText(R.id.notice_title, "回复了你的评论:" + dbMessage.note);
                }
            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull re-runs getData, which stops the refresh animation with finishRefresh.
                getData();
            }

        });
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void getData() {
        // Matches rows whose login_user_id equals BaseUser's id converted with Long.valueOf and
        // whose group is Constant.MESSAGEGROUP.消息. The false in orderBy sorts message_id
        // descending.
        List<DBMessage> list = SQLite.select()
                .from(DBMessage.class)
                .where(DBMessage_Table.login_user_id.eq(Long.valueOf(BaseUser.getInstance().getUser_id(getActivity()))))
                .and(DBMessage_Table.message_type_group_id.eq(Constant.MESSAGEGROUP.消息))
                .orderBy(DBMessage_Table.message_id, false)
                .queryList();
        // Both status views are hidden first, so only the branch below decides whether the empty
        // view appears.
        relPromsg.setVisibility(View.GONE);
        relNomsg.setVisibility(View.GONE);
        // Ends any running pull-to-refresh animation, whatever the query returned.
        refreshLayout.finishRefresh();
        // The unread update uses the User held by MyApplication and is skipped when none is set.
        User user = MyApplication.getInstance().getUser_2();
        if (user != null) {
            MessageHelper.updateUnReadMessage(Constant.MESSAGEGROUP.消息, user.getUser_id());
        }
        if (list != null) {
            // An empty or null result clears dbMessageList and shows the no-message view.
            if (list.size() > 0) {
                dbMessageList.clear();
                dbMessageList.addAll(list);
                // The loaded rows are written as JSON to Timber and to standard output.
                Timber.tag("xiaoxi").d(new Gson().toJson(list));
                System.out.println(new Gson().toJson(list));
                adapter.notifyDataSetChanged();
            } else {
                dbMessageList.clear();
                adapter.notifyDataSetChanged();
                relNomsg.setVisibility(View.VISIBLE);
            }
        } else {
            dbMessageList.clear();
            adapter.notifyDataSetChanged();
            relNomsg.setVisibility(View.VISIBLE);
        }
    }


}
