/*
 * Mutable request body for registering a company account. It holds the account's mobile and
 * password, the app, device, user type and version identifiers, the contact person, and the
 * company profile. Callers fill it only through setters, and the class has no getters, so nothing
 * in it reads its own state. Every int field starts at 0 and every String at null, and a field
 * whose setter is never called keeps that default.
 */
package com.ixdevia.personal.engine.data.model.request;

/**
 * Body of account/company_register: the account and the company data.
 */
public class CompanyRegisterInfo {

    private String mobile;
    private String password;
    /**
     * The int identifiers cannot be null, so an unset id is sent as 0 rather than being left out.
     */
    private int app_id;
    private int device_id;
    private int user_type_id;
    private String version_number;
    /**
     * The contact user is an int id, while the contact phone and contact mobile are free strings
     * with no format check here.
     */
    private int contact_user_id;
    private String contact_phone;
    private String contact_mobile;
    private String mobile_code;
    private String name;
    private String address;
    private int region_id;
    private String email;
    private String official;
    private String description;
    /**
     * Only the path strings of the license and head images are kept; no file content is held in
     * this object.
     */
    private String business_license_path;
    private String head_image_path;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public void setContact_user_id(int contact_user_id) {
        this.contact_user_id = contact_user_id;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBusiness_license_path(String business_license_path) {
        this.business_license_path = business_license_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }
}
