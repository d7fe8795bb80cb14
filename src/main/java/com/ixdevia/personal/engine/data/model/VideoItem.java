/*
 * Carries one video's record: ids for the video, series, collection, user and professional title,
 * text such as title, subtitle, description, teacher and tags, cover and video paths, counters for
 * plays, comments and likes, a point requirement, and two listing flags. Every method reads or
 * writes exactly one field with no checks, so counters and ids hold whatever was set, including
 * negatives. Dates stay as strings, and category ids and names are separate strings that nothing
 * here keeps in step.
 */
package com.ixdevia.personal.engine.data.model;

/**
 * No constructor is declared, so ids and counters start at 0, flags at false and strings at null.
 */
public class VideoItem {
    /**
     * collection_id and series_id are independent ints; setting one never affects the other.
     */
    private int collection_id;

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public int getProfessional_title_id() {
        return professional_title_id;
    }

    public void setProfessional_title_id(int professional_title_id) {
        this.professional_title_id = professional_title_id;
    }

    private int professional_title_id;
    private String sub_title;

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

    public String getCategory_names() {
        return category_names;
    }

    public void setCategory_names(String category_names) {
        this.category_names = category_names;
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    private int vip_level;

    /**
     * user_name, user_type_id and head_image_path are stored separately from user_id further down,
     * and nothing here ties them together.
     */
    private String head_image_path;
    private String user_name;
    private int user_type_id;
    private String category_names;
    /**
     * Counters are plain ints, so they cannot exceed 2147483647, and their setters accept
     * negatives as well.
     */
    private int total_comment_count;
    private int total_like_count;
    private int video_id;
    private String title;
    /**
     * series_id reads 0 until set.
     */
    private int series_id;
    private String cover_path;
    /**
     * Paths are kept as plain strings with no existence or format check.
     */
    private String video_path;
    /**
     * Both listing flags start false.
     */
    private boolean home_page_listing;
    private boolean stick_top;

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacher_introduction() {
        return teacher_introduction;
    }

    public void setTeacher_introduction(String teacher_introduction) {
        this.teacher_introduction = teacher_introduction;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNeed_point() {
        return need_point;
    }

    public void setNeed_point(int need_point) {
        this.need_point = need_point;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getTotal_play_count() {
        return total_play_count;
    }

    public void setTotal_play_count(int total_play_count) {
        this.total_play_count = total_play_count;
    }

    public boolean isHome_page_listing() {
        return home_page_listing;
    }

    public void setHome_page_listing(boolean home_page_listing) {
        this.home_page_listing = home_page_listing;
    }

    public boolean isStick_top() {
        return stick_top;
    }

    public void setStick_top(boolean stick_top) {
        this.stick_top = stick_top;
    }

    /**
     * category_ids is one string alongside category_names, and neither is derived from the other.
     */
    private String category_ids;
    private String teacher;
    private String teacher_introduction;

    private String description;
    /**
     * need_point has no lower bound, so 0 and negative values are accepted as set.
     */
    private int need_point;

    private int user_id;
    private String tags;
    private int total_play_count;
    /**
     * The deleted and created dates are strings, null until set; VideoSeries names its matching
     * fields date_deleted and date_created, without the _str suffix.
     */
    private String date_deleted_str;
    private String date_created_str;

    public String getDate_deleted_str() {
        return date_deleted_str;
    }

    public void setDate_deleted_str(String date_deleted_str) {
        this.date_deleted_str = date_deleted_str;
    }

    public String getDate_created_str() {
        return date_created_str;
    }

    public void setDate_created_str(String date_created_str) {
        this.date_created_str = date_created_str;
    }
}
