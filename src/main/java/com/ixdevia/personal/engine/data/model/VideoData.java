/*
 * Groups one page of video items and one page of video series with two int codes for search type
 * and sort type, in a plain mutable holder.
 */
package com.ixdevia.personal.engine.data.model;

/**
 * 网课
 */

public class VideoData {

    private PageList<VideoItem> videos;

    /**
     * Both codes are raw ints with no range check and read 0 until set.
     */
    private int search_type_id;
    private int sort_type_id;

    private PageList<VideoSeries> series;

    public int getSearch_type_id() {
        return search_type_id;
    }

    public void setSearch_type_id(int search_type_id) {
        this.search_type_id = search_type_id;
    }

    public int getSort_type_id() {
        return sort_type_id;
    }

    public void setSort_type_id(int sort_type_id) {
        this.sort_type_id = sort_type_id;
    }

    public PageList<VideoItem> getVideos() {
        return videos;
    }

    public void setVideos(PageList<VideoItem> videos) {
        this.videos = videos;
    }

    public PageList<VideoSeries> getSeries() {
        return series;
    }

    public void setSeries(PageList<VideoSeries> series) {
        this.series = series;
    }
}
