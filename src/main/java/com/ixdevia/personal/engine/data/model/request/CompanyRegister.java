package com.ixdevia.personal.engine.data.model.request;

/**
 * Body of account/verify_company_register: the company mobile, its code and the contact member
 * (contact_user).
 */
public class CompanyRegister {

    private String mobile;
    private String mobile_code;
    private String contact_user;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }

    public void setContact_user(String contact_user) {
        this.contact_user = contact_user;
    }
}
