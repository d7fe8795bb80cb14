/*
 * Bundles a list of NoticeItem entries and a list of NewsAndTrend entries into one object; each
 * getter returns the stored list itself, which is null until its setter is called.
 */
package com.ixdevia.personal.engine.data.model;

import java.util.List;

/**
 * 社区首页
 */
public class SocietyIndex {

    private List<NoticeItem> notice;

    private List<NewsAndTrend> news_and_trends;


    public List<NoticeItem> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeItem> notice) {
        this.notice = notice;
    }

    public List<NewsAndTrend> getNews_and_trends() {
        return news_and_trends;
    }

    public void setNews_and_trends(List<NewsAndTrend> news_and_trends) {
        this.news_and_trends = news_and_trends;
    }
}
