package com.ixdevia.personal.engine.data.model;

/**
 * One news entry of news/get_news_list; cover_path is relative to Config.picUrl.
 */
public class NewsItem {

    private int news_id;
    private String title;
    private String cover_path;
    private String date_published;

    public int getNews_id() {
        return news_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_path() {
        return cover_path;
    }

    public String getDate_published() {
        return date_published;
    }
}
