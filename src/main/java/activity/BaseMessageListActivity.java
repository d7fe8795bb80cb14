/*
 * Reads DBMessageList rows for the current user id through DBFlow and binds them to a
 * BaseMessageListAdapter, or shows the no-data layout when there are none. A BroadcastPresenter
 * registered in onCreate and the adapter's delete callback both call initData, which re-runs the
 * query and replaces the adapter. Tapping a group opens the subclass-supplied detail activity with
 * the row as the "dbMessageList" extra.
 */
package activity;

import adapter.BaseMessageListAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.net.ixdevia.R;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import dbmodels.DBMessageList;
import dbmodels.DBMessageList_Table;

import java.util.ArrayList;

import library.ActivityHelper;

import models.BaseUser;

import presenter.BroadcastPresenter;
import presenter.IPresenter;

/**
 * Lists the logged-in user's message groups, highest message_list_id first. The list reloads on an
 * "ixdevia.message" broadcast and after an item is deleted.
 */
public abstract class BaseMessageListActivity extends BaseActivity implements BroadcastPresenter.OnReceiveListener,
        BaseMessageListAdapter.OnAdapterItemListener {

    protected ListView listview;

    protected TextView noDataTextView;

    protected RelativeLayout noDataRelativeLayout;

    protected TextView topTextView;

    protected RelativeLayout headBarRelativeLayout;

    protected ImageView backImageView;

    private ArrayList<DBMessageList> dbMessageList;

    private BaseMessageListAdapter messageListAdapter;

    /**
     * Detail screen opened on item click. It must be set before the user taps any group other than
     * group 1, because it becomes the Intent's target class.
     */
    private Class<?> baseMessageActivityClass;

    public void setBaseMessageActivityClass(Class<?> baseMessageActivityClass) {
        this.baseMessageActivityClass = baseMessageActivityClass;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixdevia_message_list_layout);
        ActivityHelper.getInstance().setTopBarColor(getResources().getColor(R.color.colorWhite), this);

        listview = (ListView) findViewById(R.id.listview);
        noDataTextView = (TextView) findViewById(R.id.tv_no_data);
        topTextView = (TextView) findViewById(R.id.ixdevia_top_text);
        noDataRelativeLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
        headBarRelativeLayout = (RelativeLayout) findViewById(R.id.ixdevia_head_bar);
        backImageView = (ImageView) findViewById(R.id.ixdevia_return);

        topTextView.setText("消息中心");

        initData();

        // Assigned in onCreate so that BaseActivity.onStart already finds the presenter and starts
        // it, along with the later lifecycle calls.
        presenters = new IPresenter[1];
        presenters[0] = new BroadcastPresenter(this, "ixdevia.message");
    }

    private void initData() {
        this.dbMessageList = (ArrayList<DBMessageList>) SQLite.select()
                .from(DBMessageList.class)
                .where(DBMessageList_Table.login_user_id.eq(Long.valueOf(BaseUser.getInstance().getUser_id(this))))
                .orderBy(DBMessageList_Table.message_list_id, false)
                .queryList();

        // An empty or null result shows the no-data layout. Otherwise a new adapter is built each
        // time, so every reload rebinds the list from scratch.
        if (dbMessageList != null && dbMessageList.size() > 0) {
            noDataRelativeLayout.setVisibility(View.GONE);
            messageListAdapter = new BaseMessageListAdapter(this, dbMessageList, this);
            listview.setDividerHeight(2);
            listview.setAdapter(messageListAdapter);
        } else {
            noDataRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast on "ixdevia.message" triggers a full reload from the database, whatever
        // the intent carries.
        initData();
    }

    @Override
    public void onItemDelete() {
        initData();
    }

    @Override
    public void onItemClick(DBMessageList dbMessageListItem) {

        // Groups with message_type_group_id 1 open nothing; every other group opens the detail
        // screen with its row attached.
        if (dbMessageListItem.message_type_group_id != 1) {
            Intent intent = new Intent(this, baseMessageActivityClass);
            intent.putExtra("dbMessageList", dbMessageListItem);
            startActivity(intent);
        }
    }

    /**
     * Left empty so subclasses can adjust each row view as it is built.
     */
    @Override
    public void onItemCreate(View view, DBMessageList dbMessageListItem) {

    }
}
