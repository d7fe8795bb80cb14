/*
 * Lists the logged-in user's stored message-list rows of group 1, newest first, and opens a chosen
 * row in an activity the caller sets. initViews inflates the layout, finds the header and
 * empty-state views, runs initData, and creates a BroadcastPresenter with this fragment as its
 * receive listener and the name "ixdevia.message". initData queries the local database again and
 * switches between the list and the no-data panel. It runs on each onReceive, after an item
 * delete, on resume, and whenever the fragment becomes visible to the user. The header views are
 * protected so subclasses can restyle them.
 */
package fragment;

import adapter.BaseMessageListAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.net.ixdevia.R;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;

import java.util.ArrayList;

import models.BaseUser;

import presenter.BroadcastPresenter;
import presenter.IPresenter;

public abstract class BaseMessageListFragment extends BaseFragment implements BroadcastPresenter.OnReceiveListener, BaseMessageListAdapter.OnAdapterItemListener {

    /**
     * Target of the Intent built in onItemClick; setBaseMessageActivityClass must be called before
     * a row can be tapped.
     */
    private Class<?> baseMessageActivityClass;

    protected RelativeLayout headBarRelativeLayout;

    protected ImageView backImageView;

    protected TextView topTextView;

    protected LinearLayout llTopBar;

    /**
     * 显示未读消息条数开关，默认开启，
     */
    protected boolean isShowUnreadCount = true;

    /**
     * 聊天信息列表控件
     */
    protected ListView listview;

    protected RelativeLayout noDataRelativeLayout;

    /**
     * 聊天信息列表adapter
     */
    private BaseMessageListAdapter messageListAdapter;

    /**
     * 消息列表数据
     */
    private ArrayList<DBMessageList> dbMessageList = new ArrayList<>();

    protected TextView noDataTextView;

    /**
     * 设置点击消息列表项时打开的activity
     * @param baseMessageActivityClass
     */
    public void setBaseMessageActivityClass(Class<?> baseMessageActivityClass) {
        this.baseMessageActivityClass = baseMessageActivityClass;
    }

    /**
     * 设置未读消息条数是否显示
     * @param showUnreadCount
     */
    public void setShowUnreadCount(boolean showUnreadCount) {
        isShowUnreadCount = showUnreadCount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initViews() {
        View view = View.inflate(getActivity(), R.layout.ixdevia_message_list_layout,null);

        listview = view.findViewById(R.id.listview);
        noDataTextView = view.findViewById(R.id.tv_no_data);
        topTextView = view.findViewById(R.id.ixdevia_top_text);
        noDataRelativeLayout = view.findViewById(R.id.rl_no_data);
        headBarRelativeLayout = view.findViewById(R.id.ixdevia_head_bar);
        backImageView = view.findViewById(R.id.ixdevia_return);
        llTopBar = view.findViewById(R.id.llTopBar);
        backImageView.setVisibility(View.GONE);
        topTextView.setText("消息中心");

        initData();

        // Assigned after initData but before onStart, so BaseFragment passes onStart and every
        // later callback on to this presenter.
        presenters = new IPresenter[] {
                new BroadcastPresenter(this,"ixdevia.message")
        };

        return view;
    }

    /**
     * Selects rows whose login_user_id equals the current user's id as a Long and whose
     * message_type_group_id is 1. They are ordered by message_list_id with ascending set to false,
     * so the highest id comes first.
     */
    private void initData() {
        // 获取本地消息列表数据
        dbMessageList =  (ArrayList<DBMessageList>) SQLite.select()
                .from(DBMessageList.class)
                .where(DBMessageList_Table.login_user_id.eq(Long.valueOf(BaseUser.getInstance().getUser_id(getActivity())))).and(DBMessageList_Table.message_type_group_id.eq(Integer.valueOf(1)))
                .orderBy(DBMessageList_Table.message_list_id, false)
                .queryList();

        // Each reload builds a new adapter over the fresh result. An empty result only shows the
        // no-data panel and hides the list, which keeps whatever adapter it had.
        if(dbMessageList != null && dbMessageList.size() > 0) {
            noDataRelativeLayout.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);

                messageListAdapter = new BaseMessageListAdapter(getActivity(), dbMessageList, this);

            // The divider height is given in pixels.
            listview.setDividerHeight(2);
            listview.setAdapter(messageListAdapter);

        } else {
            noDataRelativeLayout.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
            initData();
    }

    /***** 消息列表item接口 *******/
    @Override
    public void onItemCreate(View view, DBMessageList dbMessageList) {

    }

    @Override
    public void onItemClick(DBMessageList dbMessageList) {
            // The whole row goes into the Intent under the key "dbMessageList", where the opened
            // activity can read it.
            Intent intent = new Intent(getActivity(), baseMessageActivityClass);
            intent.putExtra("dbMessageList", dbMessageList);
            startActivity(intent);
    }

    @Override
    public void onItemDelete() {
        // After a delete the whole list is queried again rather than updated in place.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a reload; becoming hidden does nothing.
        if(isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the loads in initViews and setUserVisibleHint, this can query the same
        // data several times as the fragment first appears. Each query replaces the last, so the
        // repeats cost time but not correctness.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
