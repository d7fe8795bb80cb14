package com.ixdevia.personal.engine.data.model;

/**
 * The user agreement from declare/agreement; content is rich text (HTML).
 */
public class Agreement {

    private String content;

    public String getContent() {
        return content;
    }
}
