/*
 * Adds a set of resolved text labels to UserInfo: category, education, gender, policital status
 * and region names, membership and date fields kept as strings, and lists of education, honor,
 * skill and work entries. Each method declared here gets or sets one field declared in this class,
 * with no checks or derived values. The class also declares its own person_name,
 * professional_title_name, vip_level and show flags, and its accessors read these fields, not any
 * of the same name higher up.
 */
package com.ixdevia.personal.engine.data.model;

import com.ixdevia.personal.engine.data.model.request.UserEducationStr;
import com.ixdevia.personal.engine.data.model.request.UserHonorStr;
import com.ixdevia.personal.engine.data.model.request.UserInfo;
import com.ixdevia.personal.engine.data.model.request.UserSkill;
import com.ixdevia.personal.engine.data.model.request.UserWorkStr;

import java.util.List;

/**
 * No constructor is declared, so the fields added here start as null, 0 or false until a setter
 * runs.
 */
public class UserCenterInfo extends UserInfo {
    /**
     * mobile is stored as given, with no format or length check.
     */
    private String mobile;

    /**
     * These fields hold names rather than ids; nothing here resolves or checks them against
     * anything.
     */
    private String category_names;
    private String education_name;
    private String gender_name;
    private String policital_status_name;
    /**
     * The list setters store the caller's list rather than a copy, and each getter returns null
     * until its setter runs.
     */
    private List<UserEducationStr> education_experiences;
    private List<UserHonorStr> honors;
    /**
     * skills here holds UserSkill objects, while Talent keeps skills as plain strings, so values
     * cannot pass between the two classes without conversion.
     */
    private List<UserSkill> skills;
    private String region_name;

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    private List<UserWorkStr> work_experiences;

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getProfessional_title_name() {
        return professional_title_name;
    }

    public void setProfessional_title_name(String professional_title_name) {
        this.professional_title_name = professional_title_name;
    }

    /**
     * Because person_name and professional_title_name are declared in this class, getPerson_name
     * and getProfessional_title_name read these fields even if UserInfo declares fields with the
     * same names.
     */
    private String person_name;
    private String professional_title_name;
    private String membership_number;
    /**
     * All the date values are text; date_logon lacks the _str suffix of its neighbours but is also
     * a plain String.
     */
    private String date_expired_str;
    private String date_logon;
    private String date_unfreezed_str;
    private String date_register_str;
    private String date_created_str;
    /**
     * vip_level reads 0 until set, and the setter accepts any int.
     */
    private int vip_level;

    /**
     * is_register_verify starts false; its getter is isIs_register_verify because the field name
     * already begins with is_.
     */
    private boolean is_register_verify;
    private boolean show_education_experience;

    public String getMembership_number() {
        return membership_number;
    }

    public void setMembership_number(String membership_number) {
        this.membership_number = membership_number;
    }

    public String getDate_expired_str() {
        return date_expired_str;
    }

    public void setDate_expired_str(String date_expired_str) {
        this.date_expired_str = date_expired_str;
    }

    public String getDate_logon() {
        return date_logon;
    }

    public void setDate_logon(String date_logon) {
        this.date_logon = date_logon;
    }

    public String getDate_unfreezed_str() {
        return date_unfreezed_str;
    }

    public void setDate_unfreezed_str(String date_unfreezed_str) {
        this.date_unfreezed_str = date_unfreezed_str;
    }

    public String getDate_register_str() {
        return date_register_str;
    }

    public void setDate_register_str(String date_register_str) {
        this.date_register_str = date_register_str;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public boolean isShow_education_experience() {
        return show_education_experience;
    }

    public void setShow_education_experience(boolean show_education_experience) {
        this.show_education_experience = show_education_experience;
    }

    public boolean isShow_work_experience() {
        return show_work_experience;
    }

    public void setShow_work_experience(boolean show_work_experience) {
        this.show_work_experience = show_work_experience;
    }

    public boolean isShow_honor() {
        return show_honor;
    }

    public void setShow_honor(boolean show_honor) {
        this.show_honor = show_honor;
    }

    /**
     * Together with show_education_experience above, these form three independent flags, each
     * false until set.
     */
    private boolean show_work_experience;
    private boolean show_honor;

    public String getDate_created_str() {
        return date_created_str;
    }

    public void setDate_created_str(String date_created_str) {
        this.date_created_str = date_created_str;
    }

    public boolean isIs_register_verify() {
        return is_register_verify;
    }

    public void setIs_register_verify(boolean is_register_verify) {
        this.is_register_verify = is_register_verify;
    }

    public String getGender_name() {
        return gender_name;
    }

    public void setGender_name(String gender_name) {
        this.gender_name = gender_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCategory_names() {
        return category_names;
    }

    public void setCategory_names(String category_names) {
        this.category_names = category_names;
    }

    public String getEducation_name() {
        return education_name;
    }

    public void setEducation_name(String education_name) {
        this.education_name = education_name;
    }

    public String getPolicital_status_name() {
        return policital_status_name;
    }

    public void setPolicital_status_name(String policital_status_name) {
        this.policital_status_name = policital_status_name;
    }

    public List<UserEducationStr> getEducation_experiences() {
        return education_experiences;
    }

    public void setEducation_experiences(List<UserEducationStr> education_experiences) {
        this.education_experiences = education_experiences;
    }

    public List<UserHonorStr> getHonors() {
        return honors;
    }

    public void setHonors(List<UserHonorStr> honors) {
        this.honors = honors;
    }

    public List<UserSkill> getSkills() {
        return skills;
    }

    public void setSkills(List<UserSkill> skills) {
        this.skills = skills;
    }

    public List<UserWorkStr> getWork_experiences() {
        return work_experiences;
    }

    public void setWork_experiences(List<UserWorkStr> work_experiences) {
        this.work_experiences = work_experiences;
    }
}
