package com.ixdevia.personal.engine.data.model;

/**
 * One label/value row of a sign-up detail list.
 */
public class JoinMsgItem {

    private String title;
    private String content;

    public JoinMsgItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
