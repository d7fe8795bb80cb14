package com.ixdevia.personal.engine.data.model;

/**
 * The member who is the contact person of a company, as account/verify_company_register and
 * user/change_contact return it.
 */
public class ContactUser {

    private int contact_user_id;
    private String contact_name;
    private String contact_mobile;
    private String contact_membership_number;

    public int getContact_user_id() {
        return contact_user_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getContact_membership_number() {
        return contact_membership_number;
    }
}
