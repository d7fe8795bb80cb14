/*
 * Holds two reminder switches and the mobile number and email address they apply to. All four
 * values are read and written directly, and nothing links a switch to its target.
 */
package com.ixdevia.personal.engine.data.model;

public class MessageSetting {
    /**
     * Both switches default to false, and turning one on does not require the matching address or
     * number to be set.
     */
    private boolean message_mobile_remind;
    private boolean message_email_remind;
    private String message_email;
    private String message_mobile;

    public boolean isMessage_mobile_remind() {
        return message_mobile_remind;
    }

    public void setMessage_mobile_remind(boolean message_mobile_remind) {
        this.message_mobile_remind = message_mobile_remind;
    }

    public String getMessage_email() {
        return message_email;
    }

    public void setMessage_email(String message_email) {
        this.message_email = message_email;
    }

    public String getMessage_mobile() {
        return message_mobile;
    }

    public void setMessage_mobile(String message_mobile) {
        this.message_mobile = message_mobile;
    }

    public boolean isMessage_email_remind() {
        return message_email_remind;
    }

    public void setMessage_email_remind(boolean message_email_remind) {
        this.message_email_remind = message_email_remind;
    }
}
