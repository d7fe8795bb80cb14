/*
 * A write-only request body: it has setters and no getters, so its fields are read only when the
 * object is serialized for the request.
 */
package com.ixdevia.personal.engine.data.model;

/**
 * Body of account/register_guest: registers this device as a guest user.
 */
public class Guest {

    private int app_id;
    private int device_id;
    private String version_number;
    /**
     * Any field that is never set is sent as 0 or null.
     */
    private int user_type_id;

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }
}
