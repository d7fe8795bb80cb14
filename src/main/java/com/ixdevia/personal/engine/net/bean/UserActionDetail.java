package com.ixdevia.personal.engine.net.bean;

import java.io.Serializable;

/**
 * The user's application for one activity (activity/get_my_activity_detail): the activity, the
 * review state and the attendee info that was sent. Serializable, as it travels as an Intent extra.
 */
public class UserActionDetail implements Serializable {
    private int apply_id;
    private String title;
    private String image_path;
    private String address;
    private String date_join_from_str;
    private String date_join_to_str;
    private String date_activity_from_str;
    private String date_activity_to_str;
    private int activity_apply_status_id;
    private int user_apply_status_id;
    private String user_apply_status_name;
    private String review_remark;
    private String user_category_name;
    private boolean is_student;
    private String name;
    private int gender;
    private String school_name;
    private String major;
    private String company_name;
    private String position;
    private String department;
    private String phone;
    private String mobile;
    private String email;

    public int getApply_id() {
        return apply_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getAddress() {
        return address;
    }

    public String getDate_join_from_str() {
        return date_join_from_str;
    }

    public String getDate_join_to_str() {
        return date_join_to_str;
    }

    public String getDate_activity_from_str() {
        return date_activity_from_str;
    }

    public String getDate_activity_to_str() {
        return date_activity_to_str;
    }

    public int getActivity_apply_status_id() {
        return activity_apply_status_id;
    }

    public int getUser_apply_status_id() {
        return user_apply_status_id;
    }

    public String getUser_apply_status_name() {
        return user_apply_status_name;
    }

    public String getReview_remark() {
        return review_remark;
    }

    public String getUser_category_name() {
        return user_category_name;
    }

    public boolean isIs_student() {
        return is_student;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getMajor() {
        return major;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPosition() {
        return position;
    }

    public String getDepartment() {
        return department;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
