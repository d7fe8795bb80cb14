/*
 * A write-only request body for creating a person account: it has setters only, so its values are
 * read when it is serialized. It carries the app, device and version fields that Guest has, plus
 * mobile, verification code and password.
 */
package com.ixdevia.personal.engine.data.model;

/**
 * Body of account/person_register.
 */
public class RegisterPerson {

    private int app_id;
    private int device_id;
    private String device_token;
    private String mobile;
    private String mobile_code;
    private String password;
    /**
     * Any field left unset is sent as 0 or null.
     */
    private String version_number;

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }
}
