/*
 * Lists the stored question-group messages of the logged-in user, newest message_id first, in a
 * pull-to-refresh RecyclerView. onCreateView binds the views, onActivityCreated builds
 * dbMessageList and the adapter that draws it, and getData (run on every onResume and on each
 * pull) queries DBFlow and refills dbMessageList in place before notifying the adapter. getData
 * also ends the refresh, hides the progress layout, updates the group's unread state through
 * MessageHelper and shows the empty-state layout when no rows match. getData therefore depends on
 * onActivityCreated having run first.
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
import java.util.List;

import library.DateHelper;
import library.MessageHelper;

import models.BaseUser;

public class MessageQuestionFragment extends BaseFragment {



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
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Row adapter over dbMessageList; getData changes the contents of that same list and calls
     * notifyDataSetChanged rather than building a new list.
     */
    CommonAdapter<DBMessage> adapter;
    LinearLayoutManager manager;
    List<DBMessage> dbMessageList;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_receview , container ,false);
        ButterKnife.bind(this , view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume lets rows stored while the screen was hidden appear on return;
        // it uses the list and adapter created in onActivityCreated.
        getData();
    }

    public static MessageQuestionFragment newInstance() {
        return new MessageQuestionFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dbMessageList = new ArrayList<>();
        // The progress layout stays visible until the first getData call hides it.
        relPromsg.setVisibility(View.VISIBLE);
        relNomsg.setVisibility(View.GONE);

        adapter = new CommonAdapter<DBMessage>(getActivity(), R.layout.item_question_messgae , dbMessageList) {
            @Override
            public void convert(ViewHolder holder, final DBMessage dbMessage , int position) {
                // sub_title is the default name line; a non-empty name in ext later replaces it
                // with "name:sub_title", e.g. name "Li" and sub_title "Hi" give "Li:Hi".
                holder.setText(R.id.notice_msg_sendname , dbMessage.sub_title);
                // date_created is parsed with the pattern yyyy-MM-dd HH:mm, and the resulting
                // Date's milliseconds are formatted for display by
                // DateHelper.formatSendMessageDate.
                holder.setText(R.id.notice_msg_sendtime ,DateHelper.formatSendMessageDate(DateHelper.stringToDate("yyyy-MM-dd HH:mm" ,dbMessage.date_created).getTime()));
                // The avatar is hidden first so that a reused row does not keep the previous row's
                // image when this message's ext has no head image.
                holder.setVisible(R.id.notice_msg_sendimage , false);

                if (!StringUtil.NullOrKong(dbMessage.ext)){
                    // ext is JSON parsed into ChatExt; the avatar URL is Config.picUrl followed by
                    // the head image path.
                    ChatExt chatExt = new Gson().fromJson(dbMessage.ext , ChatExt.class);
                    if (!StringUtil.NullOrKong(chatExt.getHead_image_path())){
                        holder.setVisible(R.id.notice_msg_sendimage , true);
                        holder.setCricleImageFromNet(R.id.notice_msg_sendimage , Config.picUrl + chatExt.getHead_image_path());
                    }
                    if (!StringUtil.NullOrKong(chatExt.getName())){
                        holder.setText(R.id.notice_msg_sendname ,chatExt.getName() + ":" + dbMessage.sub_title );
                    }
                    holder.setOnClickListener(R.id.ll_item ,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };
        // A pull reruns the same local query as onResume; no separate load path exists.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void getData(){
        // Selects rows whose login_user_id equals the current user id (converted with
        // Long.valueOf, which throws on a non-numeric id) and whose group is
        // Constant.MESSAGEGROUP.问答消息, ordered by message_id with ascending set to false, so the
        // highest id comes first.
        List<DBMessage> dbMessageLists = (List<DBMessage>) SQLite.select().from(DBMessage.class)
                .where(DBMessage_Table.login_user_id.eq(Long.valueOf(BaseUser.getInstance().getUser_id(getActivity()))))
                .and(DBMessage_Table.message_type_group_id.eq(Constant.MESSAGEGROUP.问答消息))
                .orderBy(DBMessage_Table.message_id , false)
                .queryList();
        int i = dbMessageLists.size();

        // These resets run on every call, including from onResume, so the refresh indicator and
        // progress layout are cleared whether or not a pull started the load.
        refreshLayout.finishRefresh();
        relPromsg.setVisibility(View.GONE);
        relNomsg.setVisibility(View.GONE);
        // The unread update uses the user held by MyApplication and is skipped when that user is
        // null, independently of the id used in the query above.
        User user =  MyApplication.getInstance().getUser_2();
        if (user !=null){
            MessageHelper.updateUnReadMessage(Constant.MESSAGEGROUP.问答消息, user.getUser_id());
        }
        // An empty result shows the empty-state layout and clears the adapter's current rows.
        if ( dbMessageLists!=null && dbMessageLists.size() > 0){
            dbMessageList.clear();
            dbMessageList.addAll(dbMessageLists);
            adapter.notifyDataSetChanged();
        }else {
            dbMessageList.clear();
            adapter.notifyDataSetChanged();
            relNomsg.setVisibility(View.VISIBLE);
        }
    }
}
