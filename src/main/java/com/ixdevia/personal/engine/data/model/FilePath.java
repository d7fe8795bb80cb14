package com.ixdevia.personal.engine.data.model;

/**
 * An attachment of a news detail: its relative url and the file name shown.
 */
public class FilePath {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
