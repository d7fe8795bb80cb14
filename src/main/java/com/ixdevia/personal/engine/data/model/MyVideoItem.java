/*
 * Extends VideoItem with review and expiry data: a verification id, a review status id and name, a
 * reason id, a note, the reviewing admin id, a review date and an expired flag. All accessors are
 * direct reads and writes with no checks.
 */
package com.ixdevia.personal.engine.data.model;

public class MyVideoItem extends VideoItem {

    /**
     * The int ids default to 0 until set, which cannot be told apart from an explicit 0.
     */
    private int verify_id;
    private int reviewed_status_id;
    private int reason_id;
    private String reviewed_note;
    private int reviewed_by_admin_id;
    /**
     * The review date is plain text and is not parsed here.
     */
    private String date_reviewed_str;
    private String reviewed_status_name;
    private boolean is_expired;

    /**
     * Named isIs_expired because the boolean getter is formed from "is" plus the field name
     * is_expired.
     */
    public boolean isIs_expired() {
        return is_expired;
    }

    public void setIs_expired(boolean is_expired) {
        this.is_expired = is_expired;
    }

    public int getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(int verify_id) {
        this.verify_id = verify_id;
    }

    public int getReviewed_status_id() {
        return reviewed_status_id;
    }

    public void setReviewed_status_id(int reviewed_status_id) {
        this.reviewed_status_id = reviewed_status_id;
    }

    public int getReason_id() {
        return reason_id;
    }

    public void setReason_id(int reason_id) {
        this.reason_id = reason_id;
    }

    public String getReviewed_note() {
        return reviewed_note;
    }

    public void setReviewed_note(String reviewed_note) {
        this.reviewed_note = reviewed_note;
    }

    public int getReviewed_by_admin_id() {
        return reviewed_by_admin_id;
    }

    public void setReviewed_by_admin_id(int reviewed_by_admin_id) {
        this.reviewed_by_admin_id = reviewed_by_admin_id;
    }

    public String getDate_reviewed_str() {
        return date_reviewed_str;
    }

    public void setDate_reviewed_str(String date_reviewed_str) {
        this.date_reviewed_str = date_reviewed_str;
    }

    public String getReviewed_status_name() {
        return reviewed_status_name;
    }

    public void setReviewed_status_name(String reviewed_status_name) {
        this.reviewed_status_name = reviewed_status_name;
    }
}
