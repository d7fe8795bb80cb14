/*
 * Stores one periodical entry in four mutable fields with getters and setters that do no checking.
 * With no declared constructor, the id starts at 0 and the three strings at null.
 */
package com.ixdevia.personal.engine.data.model;

public class Book {

    private int periodical_id;
    private String periodical_name;
    private String image_path;
    /**
     * The path is stored as given; nothing here checks that it is well formed or non-empty.
     */
    private String link_path;

    public int getPeriodical_id() {
        return periodical_id;
    }

    public void setPeriodical_id(int periodical_id) {
        this.periodical_id = periodical_id;
    }

    public String getPeriodical_name() {
        return periodical_name;
    }

    public void setPeriodical_name(String periodical_name) {
        this.periodical_name = periodical_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getLink_path() {
        return link_path;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }
}
