/*
 * Chat screen that adds no behaviour of its own: onCreate only passes the saved state to
 * BaseChatActivity.
 */
package com.ixdevia.personal.engine.framework.message;

import activity.BaseChatActivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class ChatActivity extends BaseChatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
