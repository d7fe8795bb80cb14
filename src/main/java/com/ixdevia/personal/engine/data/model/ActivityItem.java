/*
 * Holds the summary fields of one activity, the same names and types that open ActionDetail, plus
 * two groups of int constants. The constants are only declared here; no method of the class
 * compares them with its fields.
 */
package com.ixdevia.personal.engine.data.model;

/**
 * 活动的实体
 */

public class ActivityItem {

    /**
     * activity_id : 0
     * activity_type_id : 0
     * title : string
     * image_path : string
     * intro : string
     * date_join_from_str : string
     * date_join_to_str : string
     * review_status_id : 0
     * activity_status : 0
     */

    private int activity_id;
    private int activity_type_id;
    private String title;
    private String image_path;
    private String intro;
    private String date_join_from_str;
    private String date_join_to_str;
    /**
     * An int defaulting to 0 when absent; the class never checks it against the constants below or
     * any range.
     */
    private int review_status_id;
    private int activity_status;


    public final static int MY_UPSTATUS_REVIEW = 1;//报名审核中
    public final static int MY_UPSTATUS_COMMON = 2;//报名审核通过
    public final static int MY_UPSTATUS_REECT = 3;//报名审核拒绝
    public final static int MY_UPSTATUS_UNSUB = 4;//自行退出

    /**
     * Values 1 to 3. A status field left at its default 0 matches none of them, nor any of the
     * four constants above.
     */
    public static final int STATUS_UNSTART = 1;
    public static final int STATUS_START = 2;
    public static final int STATUS_FINISH = 3;

    /**
     * The accessors only read or assign: nothing here converts the date strings or validates the
     * status values.
     */
    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getActivity_type_id() {
        return activity_type_id;
    }

    public void setActivity_type_id(int activity_type_id) {
        this.activity_type_id = activity_type_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDate_join_from_str() {
        return date_join_from_str;
    }

    public void setDate_join_from_str(String date_join_from_str) {
        this.date_join_from_str = date_join_from_str;
    }

    public String getDate_join_to_str() {
        return date_join_to_str;
    }

    public void setDate_join_to_str(String date_join_to_str) {
        this.date_join_to_str = date_join_to_str;
    }

    public int getReview_status_id() {
        return review_status_id;
    }

    public void setReview_status_id(int review_status_id) {
        this.review_status_id = review_status_id;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }
}
