/*
 * Setter-only login request: the app, device and version identification with the device token,
 * plus the mobile, password and user type id that identify the account. Unset ints stay 0 and
 * unset strings stay null, and nothing here checks the values.
 */
package com.ixdevia.personal.engine.data.model.request;

/**
 * Body of account/login.
 */
public class UserLogin {

    private int app_id;
    private int device_id;
    private String device_token;
    private String version_number;
    private String mobile;
    private String password;
    private int user_type_id;

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }
}
