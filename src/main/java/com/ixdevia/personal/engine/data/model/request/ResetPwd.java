/*
 * Request body for resetting a password: the mobile, its mobile_code, the password and the user
 * type id, filled only through setters. An unset user_type_id stays 0 and unset strings stay null.
 */
package com.ixdevia.personal.engine.data.model.request;

/**
 * Body of account/reset_password.
 */
public class ResetPwd {

    private String mobile;
    private String mobile_code;
    private String password;
    private int user_type_id;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }
}
