package com.ixdevia.personal.engine.data.model;

/**
 * The points rule page from user/point_rule: a title and a rich-text description.
 */
public class PointRule {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
