/*
 * Pairs an expert from a search reply with a pick flag kept on the device. The user fields come
 * from the reply, while check changes as the user picks experts.
 */
package com.ixdevia.personal.engine.data.model;

/**
 * An expert found by question/get_experts; check marks the experts picked for a question.
 */
public class SearchExpert {

    private int user_id;
    private String user_name;
    private String head_image_path;
    /**
     * check starts false for each expert loaded, so a fresh result shows none picked.
     */
    private boolean check;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
