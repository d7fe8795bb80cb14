package com.ixdevia.personal.engine.data.model;

/**
 * The plain server reply: a result code (Constant.Code, SUCCESS on success) and a message to
 * show when it failed.
 */
public class UpGson {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
