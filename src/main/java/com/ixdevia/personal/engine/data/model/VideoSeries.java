/*
 * Describes one series of videos with its own list of VideoItem entries, plus counters, user
 * details, category fields, a stick-top flag and like and collection flags. Every declared method
 * gets or sets one field, with no checks or derived values. total_video_count is stored separately
 * and is not computed from series_video_list, so the two can differ unless the creator keeps them
 * equal.
 */
package com.ixdevia.personal.engine.data.model;

import java.util.List;

/**
 * 专题
 */

public class VideoSeries {

    /**
     * No constructor is declared, so ints start at 0, booleans false, and strings and the video
     * list null.
     */
    private int collection_id;
    private String cover_path;

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    private String category_names;

    public String getCategory_names() {
        return category_names;
    }

    public void setCategory_names(String category_names) {
        this.category_names = category_names;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public int getTotal_video_count() {
        return total_video_count;
    }

    public void setTotal_video_count(int total_video_count) {
        this.total_video_count = total_video_count;
    }

    public int getTotal_play_count() {
        return total_play_count;
    }

    public void setTotal_play_count(int total_play_count) {
        this.total_play_count = total_play_count;
    }

    public int getTotal_comment_count() {
        return total_comment_count;
    }

    public void setTotal_comment_count(int total_comment_count) {
        this.total_comment_count = total_comment_count;
    }

    public int getTotal_like_count() {
        return total_like_count;
    }

    public void setTotal_like_count(int total_like_count) {
        this.total_like_count = total_like_count;
    }

    public boolean isHas_like() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }

    public boolean isHas_collection() {
        return has_collection;
    }

    public void setHas_collection(boolean has_collection) {
        this.has_collection = has_collection;
    }


    private int user_type_id;
    private String user_name;
    private String sub_title;
    private int vip_level;
    private String head_image_path;
    /**
     * The totals are independent ints, set directly and never recalculated here.
     */
    private int total_video_count;
    private int total_play_count;
    private int total_comment_count;
    private int total_like_count;
    /**
     * has_like and has_collection start false and change only through their setters.
     */
    private boolean has_like;
    private boolean has_collection;

    /**
     * Without an access modifier this list is package-private, so classes in the same package can
     * read or replace it directly, bypassing the accessors.
     */
    List<VideoItem> series_video_list;

    private int series_id;
    private String description;
    /**
     * Both dates are plain strings, with no parsing or format check.
     */
    private String date_deleted;
    private String date_created;
    private boolean stick_top;
    private String category_ids;
    /**
     * series_name and sub_title are separate strings; setting one never changes the other.
     */
    private String series_name;

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isStick_top() {
        return stick_top;
    }

    public void setStick_top(boolean stick_top) {
        this.stick_top = stick_top;
    }

    public String getDate_deleted() {
        return date_deleted;
    }

    public void setDate_deleted(String date_deleted) {
        this.date_deleted = date_deleted;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    /**
     * user_id is stored apart from user_name and user_type_id, and nothing here links them.
     */
    private int user_id;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<VideoItem> getSeries_video_list() {
        return series_video_list;
    }

    /**
     * Stores the caller's list rather than a copy, so later changes to that list show through the
     * getter.
     */
    public void setSeries_video_list(List<VideoItem> series_video_list) {
        this.series_video_list = series_video_list;
    }
}
