/*
 * A write-only request body for the sign-up form: every field has a setter and none has a getter,
 * so values are read only when the object is serialized. Its fields mirror the form part of
 * ActionJoin plus user_id. Here invoice is only a flag, with no invoice detail fields in this
 * body.
 */
package com.ixdevia.personal.engine.data.model.request;

/**
 * Body of activity/save_info: the sign-up form of an activity.
 */
public class ActionUserInfo {

    private int activity_id;
    private int user_id;
    private String name;
    /**
     * identity_type_id and gender are plain ints, so if either is never set it is sent as 0.
     */
    private int identity_type_id;
    private int gender;
    private String company_name;
    private String department;
    private String position;
    private String phone;
    private String mobile;
    private String email;
    private String school_name;
    private String major;
    /**
     * The four booleans default to false, so a yes/no question left unanswered is submitted as no.
     */
    private boolean author;
    private String student_card_path;
    private boolean hotel;
    private boolean hotel_chummage;
    /**
     * Hotel dates are passed as raw strings with no format check here; ActionJoin names the
     * matching fields hotel_check_in_time_str and hotel_check_out_time_str.
     */
    private String hotel_check_in_time;
    private String hotel_check_out_time;
    private boolean invoice;

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdentity_type_id(int identity_type_id) {
        this.identity_type_id = identity_type_id;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setAuthor(boolean author) {
        this.author = author;
    }

    public void setStudent_card_path(String student_card_path) {
        this.student_card_path = student_card_path;
    }

    public void setHotel(boolean hotel) {
        this.hotel = hotel;
    }

    public void setHotel_chummage(boolean hotel_chummage) {
        this.hotel_chummage = hotel_chummage;
    }

    public void setHotel_check_in_time(String hotel_check_in_time) {
        this.hotel_check_in_time = hotel_check_in_time;
    }

    public void setHotel_check_out_time(String hotel_check_out_time) {
        this.hotel_check_out_time = hotel_check_out_time;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }
}
