/*
 * Records one education entry: school, major, education, degree and language ids, a certificate
 * path and three date strings, all through plain getter and setter pairs. UserEducationStr extends
 * it with display names and string dates, and UserInfoQuest holds these entries in its educations
 * list.
 */
package com.ixdevia.personal.engine.data.model.request;

public class UserEducation {
    /**
     * verify_experience_id and verify_id are both plain ints that read 0 until set, and nothing
     * here links them.
     */
    private int verify_experience_id ;
    private int verify_id ;
    private String school_name;
    private String major;
    /**
     * Education, degree, language and language level are stored as numeric ids only. Their name
     * fields exist only in the UserEducationStr subclass.
     */
    private int education_id;
    private int degree_id;
    private String certificate_path;
    private int language_id;
    private int language_level_id;
    /**
     * Dates are raw Strings with no parsing, so date_from may be later than date_to or in any
     * format, since nothing here orders or checks them.
     */
    private String date_from;
    private String date_to ;
    private String date_created ;

    public int getVerify_experience_id() {
        return verify_experience_id;
    }

    public void setVerify_experience_id(int verify_experience_id) {
        this.verify_experience_id = verify_experience_id;
    }

    public int getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(int verify_id) {
        this.verify_id = verify_id;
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

    public int getEducation_id() {
        return education_id;
    }

    public void setEducation_id(int education_id) {
        this.education_id = education_id;
    }

    public int getDegree_id() {
        return degree_id;
    }

    public void setDegree_id(int degree_id) {
        this.degree_id = degree_id;
    }

    public String getCertificate_path() {
        return certificate_path;
    }

    public void setCertificate_path(String certificate_path) {
        this.certificate_path = certificate_path;
    }

    public int getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }

    public int getLanguage_level_id() {
        return language_level_id;
    }

    public void setLanguage_level_id(int language_level_id) {
        this.language_level_id = language_level_id;
    }

    public String getDate_from() {
        return date_from;
    }

    public void setDate_from(String date_from) {
        this.date_from = date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public void setDate_to(String date_to) {
        this.date_to = date_to;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }
}
