package com.ixdevia.personal.engine.net.bean.body;

/**
 * Attendee info sent by the joining form (activity/submit_activity_base_info), and the saved info of an
 * earlier application that comes back inside ActionApplyInfo. Gender is 1 male, 2 female; the hotel
 * fields count only when is_reserve_hotel is set; dates are yyyy-MM-dd.
 */
public class ActionBaseInfoBody {

    private int activity_id;
    private int user_category_id;
    private String name;
    private int gender;
    private String position;
    private String company_name;
    private String department;
    private String school_name;
    private String major;
    private String certificate_image_path;
    private String phone;
    private String mobile;
    private String email;
    private int meeting_place_id;
    private int guests_type_id;
    private boolean is_reserve_hotel;
    private int hotel_id;
    private String date_check_in;
    private String date_check_out;
    private int hotel_room_id;
    private boolean is_joint_rent;

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getUser_category_id() {
        return user_category_id;
    }

    public void setUser_category_id(int user_category_id) {
        this.user_category_id = user_category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getCertificate_image_path() {
        return certificate_image_path;
    }

    public void setCertificate_image_path(String certificate_image_path) {
        this.certificate_image_path = certificate_image_path;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getMeeting_place_id() {
        return meeting_place_id;
    }

    public void setMeeting_place_id(int meeting_place_id) {
        this.meeting_place_id = meeting_place_id;
    }

    public int getGuests_type_id() {
        return guests_type_id;
    }

    public void setGuests_type_id(int guests_type_id) {
        this.guests_type_id = guests_type_id;
    }

    public boolean isIs_reserve_hotel() {
        return is_reserve_hotel;
    }

    public void setIs_reserve_hotel(boolean is_reserve_hotel) {
        this.is_reserve_hotel = is_reserve_hotel;
    }

    public int getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(int hotel_id) {
        this.hotel_id = hotel_id;
    }

    public String getDate_check_in() {
        return date_check_in;
    }

    public void setDate_check_in(String date_check_in) {
        this.date_check_in = date_check_in;
    }

    public String getDate_check_out() {
        return date_check_out;
    }

    public void setDate_check_out(String date_check_out) {
        this.date_check_out = date_check_out;
    }

    public int getHotel_room_id() {
        return hotel_room_id;
    }

    public void setHotel_room_id(int hotel_room_id) {
        this.hotel_room_id = hotel_room_id;
    }

    public void setIs_joint_rent(boolean is_joint_rent) {
        this.is_joint_rent = is_joint_rent;
    }
}
