/*
 * Setter-only request body for editing a company. It carries the name, address, region, phone,
 * email, official, description and the head and license image paths, plus the contact mobile and
 * the code that goes with it. It has no getters, so nothing here checks the values. Unset strings
 * stay null and an unset region_id stays 0.
 */
package com.ixdevia.personal.engine.data.model.request;

/**
 * Body of user/edit_company: the edited company data, confirmed by a code sent to the contact mobile.
 */
public class UpdateCompany {

    /**
     * Unlike the registration body, which uses name, the company's name here is held in
     * company_name.
     */
    private String company_name;
    private String address;
    private int region_id;
    private String contact_phone;
    private String email;
    private String official;
    private String description;
    private String head_image_path;
    private String business_license_path;
    private String contact_mobile;
    /**
     * The code is passed through exactly as given; an empty or null value is not rejected here.
     */
    private String mobile_code;

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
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

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public void setBusiness_license_path(String business_license_path) {
        this.business_license_path = business_license_path;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }
}
