package com.ixdevia.personal.engine.data.model.request;

/**
 * Body of user/pay_person_contact: the talent whose contact data is bought.
 */
public class TalentRequest {

    private int contact_id;

    public void setContact_id(int contact_id) {
        this.contact_id = contact_id;
    }
}
