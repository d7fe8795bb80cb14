package com.ixdevia.personal.engine.data.model;

/**
 * The contact data of a person in the talent pool (user/get_person_contact).
 */
public class PersonMsg {

    private String name;
    private String mobile;
    private String email;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
