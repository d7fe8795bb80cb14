/*
 * Extends ArticItem with a review status id and name, so an article entry also carries its review
 * state. The two values are stored independently, and the name is not looked up from the id.
 */
package com.ixdevia.personal.engine.data.model;

public class MyArticItem extends ArticItem {

    private int reviewed_status_id;
    private String reviewed_status_name;

    public int getReviewed_status_id() {
        return reviewed_status_id;
    }

    public void setReviewed_status_id(int reviewed_status_id) {
        this.reviewed_status_id = reviewed_status_id;
    }

    public String getReviewed_status_name() {
        return reviewed_status_name;
    }

    public void setReviewed_status_name(String reviewed_status_name) {
        this.reviewed_status_name = reviewed_status_name;
    }
}
