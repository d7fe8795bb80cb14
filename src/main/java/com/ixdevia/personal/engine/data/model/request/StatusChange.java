package com.ixdevia.personal.engine.data.model.request;

/**
 * Body of engine_shared/attention_user: follow (true) or unfollow a user.
 */
public class StatusChange {

    private int user_id;
    private boolean is_attention;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
    }
}
