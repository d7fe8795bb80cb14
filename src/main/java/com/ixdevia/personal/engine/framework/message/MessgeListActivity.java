/*
 * Message-list screen in which clicking an item, after the base class handles the click, opens
 * ChatActivity with the clicked DBMessageList.
 */
package com.ixdevia.personal.engine.framework.message;

import activity.BaseMessageListActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import dbmodels.DBMessageList;

public class MessgeListActivity extends BaseMessageListActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(DBMessageList dbMessageList) {
        super.onItemClick(dbMessageList);
        Intent mIntent = new Intent(this , ChatActivity.class);
        // ChatActivity must read the row back under the same extra key, dbMessageList.
        mIntent.putExtra("dbMessageList" ,dbMessageList);
        startActivity(mIntent);
    }
}
