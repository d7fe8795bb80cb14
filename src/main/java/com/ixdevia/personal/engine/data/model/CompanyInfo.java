/*
 * Holds the details of one company together with those of its contact user, in mutable fields
 * reached through getters and setters that only store and return. Every date is kept as text in a
 * field ending in _str, and nothing here parses, compares or checks those strings. No constructor
 * is declared, so ints start at 0 and strings at null. Company-level fields and contact-user
 * fields are independent: setting one never updates its counterpart, so a caller that needs both
 * in step must set both.
 */
package com.ixdevia.personal.engine.data.model;

public class CompanyInfo {

    private int company_id;
    private String company_name;
    private String address;
    /**
     * This field is separate from mobile and from contact_user_mobile below. The three phone-like
     * fields are stored independently, and none is derived from another.
     */
    private String contact_phone;
    private String description;
    private String official;
    private String business_license_path;
    private String authorization_path;
    /**
     * Only the int id is kept here. Nothing links it to the contact_user_* fields below or checks
     * them against it, so they can disagree if they are set from different sources.
     */
    private int contact_user_id;
    /**
     * The date is kept as text, so ordering by creation date needs parsing by the caller.
     * Comparing these strings directly only gives the right order when every value uses the same
     * fixed-width layout.
     */
    private String date_created_str;

    private String date_register_str;


    /**
     * Region id and name are stored side by side without any lookup, so changing region_id leaves
     * region_name as it was.
     */
    private int region_id;
    private String region_name;

    /**
     * This int defaults to 0. No status values are defined or checked in this class.
     */
    private int contact_user_status_id;
    private String contact_user_name;
    private String contact_user_mobile;
    private String mobile;
    private String email;
    /**
     * This is the contact user's expiry date, distinct from the company-level date_expired_str
     * declared further down. The two are never kept in step here.
     */
    private String contact_user_date_expired_str;

    /**
     * The company's membership number and the contact user's membership number are two separate
     * strings, both null until set.
     */
    private String membership_number;
    private String contact_user_membership_number;

    private String head_image_path;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact_user_name() {
        return contact_user_name;
    }

    public void setContact_user_name(String contact_user_name) {
        this.contact_user_name = contact_user_name;
    }


    public int getContact_user_status_id() {
        return contact_user_status_id;
    }

    public void setContact_user_status_id(int contact_user_status_id) {
        this.contact_user_status_id = contact_user_status_id;
    }

    public String getContact_user_date_expired_str() {
        return contact_user_date_expired_str;
    }

    public void setContact_user_date_expired_str(String contact_user_date_expired_str) {
        this.contact_user_date_expired_str = contact_user_date_expired_str;
    }

    public String getContact_user_membership_number() {
        return contact_user_membership_number;
    }

    public void setContact_user_membership_number(String contact_user_membership_number) {
        this.contact_user_membership_number = contact_user_membership_number;
    }

    public String getContact_user_mobile() {
        return contact_user_mobile;
    }

    public void setContact_user_mobile(String contact_user_mobile) {
        this.contact_user_mobile = contact_user_mobile;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getMembership_number() {
        return membership_number;
    }

    public void setMembership_number(String membership_number) {
        this.membership_number = membership_number;
    }

    /**
     * The field is declared between methods rather than with the other fields; its position in the
     * class has no effect on behaviour.
     */
    private String date_expired_str;

    public String getDate_expired_str() {
        return date_expired_str;
    }

    public void setDate_expired_str(String date_expired_str) {
        this.date_expired_str = date_expired_str;
    }


    /**
     * Like the other date fields, these are plain text with no parsing.
     */
    private String date_logon_str;
    private String date_unfreezed_str;      //解冻日期


    public String getDate_logon_str() {
        return date_logon_str;
    }

    public void setDate_logon_str(String date_logon_str) {
        this.date_logon_str = date_logon_str;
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

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public String getBusiness_license_path() {
        return business_license_path;
    }

    public void setBusiness_license_path(String business_license_path) {
        this.business_license_path = business_license_path;
    }

    public String getAuthorization_path() {
        return authorization_path;
    }

    public void setAuthorization_path(String authorization_path) {
        this.authorization_path = authorization_path;
    }

    public int getContact_user_id() {
        return contact_user_id;
    }

    public void setContact_user_id(int contact_user_id) {
        this.contact_user_id = contact_user_id;
    }

    public String getDate_created_str() {
        return date_created_str;
    }

    public void setDate_created_str(String date_created_str) {
        this.date_created_str = date_created_str;
    }
}
