/*
 * Shows the stored messages of one message group for the logged-in user, newest first. The group
 * arrives as the serializable "dbMessageList" extra, as sent by BaseMessageListActivity, and its
 * message_type_group_id filters a DBFlow query of DBMessage rows. The result backs a
 * BaseMessageAdapter in the list view. Item clicks and item creation are empty hooks for
 * subclasses.
 */
package activity;

import adapter.BaseMessageAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.net.ixdevia.R;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import dbmodels.DBMessage;
import dbmodels.DBMessageList;
import dbmodels.DBMessage_Table;

import java.util.ArrayList;

import models.BaseUser;

public abstract class BaseMessageActivity extends BaseActivity implements
        BaseMessageAdapter.OnAdapterItemClickListener {

    protected ListView listview;

    protected TextView noDataTextView;

    protected RelativeLayout noDataRelativeLayout;

    protected TextView topTextView;

    protected RelativeLayout headBarRelativeLayout;

    protected ImageView backImageView;

    private ArrayList<DBMessage> messageEntity;

    private DBMessageList dbMessageList;

    private BaseMessageAdapter baseMessageAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixdevia_message_list_layout);

        listview = (ListView) findViewById(R.id.listview);
        noDataTextView = (TextView) findViewById(R.id.tv_no_data);
        topTextView = (TextView) findViewById(R.id.ixdevia_top_text);
        noDataRelativeLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
        headBarRelativeLayout = (RelativeLayout) findViewById(R.id.ixdevia_head_bar);
        backImageView = (ImageView) findViewById(R.id.ixdevia_return);
        backImageView.setImageResource(R.drawable.back_black);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        topTextView.setText("消息中心");

        // Required extra: getMessageData dereferences it, so starting this screen without
        // "dbMessageList" fails in onCreate.
        dbMessageList = (DBMessageList) getIntent().getSerializableExtra("dbMessageList");
        getMessageData();

        // The list is loaded once here; it does not refresh while the screen stays open.
        baseMessageAdapter = new BaseMessageAdapter(this, messageEntity);

        listview.setAdapter(baseMessageAdapter);
    }

    private void getMessageData() {
        // Both conditions must hold: rows in the extra's group and belonging to the current user
        // id. Ordering by id descending puts the most recently inserted message first.
        messageEntity = (ArrayList<DBMessage>) SQLite.select()
                .from(DBMessage.class)
                .where(DBMessage_Table.message_type_group_id.eq(Integer.valueOf(dbMessageList.message_type_group_id)),
                        DBMessage_Table.login_user_id.eq(Long.valueOf(BaseUser.getInstance().getUser_id(this))))
                .orderBy(DBMessage_Table.id, false)
                .queryList();
    }

    /**
     * Left empty so subclasses decide what a tapped message does.
     */
    @Override
    public void onItemClick(DBMessage dbMessage) {

    }

    @Override
    public void onItemCreate(View view, DBMessage dbMessage) {

    }
}
