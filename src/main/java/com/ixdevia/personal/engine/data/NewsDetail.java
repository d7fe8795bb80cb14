/*
 * Extends NewsItem with two strings, the content and the file paths, exposed through plain getters
 * and setters; getNewsDetail returns this type.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.NewsItem;

public class NewsDetail extends NewsItem {
    private String content;
    private String file_paths;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile_paths() {
        return file_paths;
    }

    public void setFile_paths(String file_paths) {
        this.file_paths = file_paths;
    }
}
