/*
 * Chat tab of the message screen, built on the shared BaseMessageListFragment. After the base
 * setup it hides the inherited head bar and gives the base class ChatActivity as its activity
 * class. Each item click runs the base handling and then cancels the notification through
 * NotificationHelper.
 */
package com.ixdevia.personal.engine.framework.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixdevia.personal.engine.notification.NotificationHelper;

import dbmodels.DBMessageList;

import fragment.BaseMessageListFragment;

public class MessageChatFrament extends BaseMessageListFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        headBarRelativeLayout.setVisibility(View.GONE);
        // Passes ChatActivity to the base fragment.
        setBaseMessageActivityClass(ChatActivity.class);
    }

    @Override
    public View initViews() {
        return super.initViews();
    }

    public static MessageChatFrament newInstance() {
        return new MessageChatFrament();
    }

    @Override
    public void onItemClick(DBMessageList dbMessageList) {
        super.onItemClick(dbMessageList);
        // Runs on every item click, after the base handling.
        NotificationHelper.getInstance().cancel();
    }
}
