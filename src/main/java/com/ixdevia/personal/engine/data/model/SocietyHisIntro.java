package com.ixdevia.personal.engine.data.model;

/**
 * A society text page (society/history or society/rule): a title and a rich-text description.
 */
public class SocietyHisIntro {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
