/*
 * Account record that pairs an integer user id and an access token with three independent binding
 * flags and a nested UserExt of profile details. Until they are set, the id is 0, the flags are
 * false, and the token and ext are null.
 */
package com.ixdevia.personal.engine.data.user;

public class User {

    private int user_id;
    private String access_token;
    private boolean bind_wechat;
    private boolean bind_qq;
    private boolean bind_weibo;

    /**
     * UserExt carries its own user_id as well, and nothing here keeps it equal to the outer
     * user_id.
     */
    private UserExt ext;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public boolean isBind_wechat() {
        return bind_wechat;
    }

    public void setBind_wechat(boolean bind_wechat) {
        this.bind_wechat = bind_wechat;
    }

    public boolean isBind_qq() {
        return bind_qq;
    }

    public void setBind_qq(boolean bind_qq) {
        this.bind_qq = bind_qq;
    }

    public boolean isBind_weibo() {
        return bind_weibo;
    }

    public void setBind_weibo(boolean bind_weibo) {
        this.bind_weibo = bind_weibo;
    }

    public UserExt getExt() {
        return ext;
    }

    public void setExt(UserExt ext) {
        this.ext = ext;
    }
}
