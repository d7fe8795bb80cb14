/*
 * Wraps a single success message string, set and read with no checks.
 */
package com.ixdevia.personal.engine.net.bean;

public class ActionSuccessMessage {
    private String success_message;

    public String getSuccess_message() {
        return success_message;
    }

    public void setSuccess_message(String success_message) {
        this.success_message = success_message;
    }
}
