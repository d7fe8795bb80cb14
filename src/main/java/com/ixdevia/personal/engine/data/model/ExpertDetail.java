/*
 * Bundles a UserExt and a UserCenterInfo into one holder. Each is stored by reference through a
 * plain getter and setter with no checks, and both stay null until set.
 */
package com.ixdevia.personal.engine.data.model;

import com.ixdevia.personal.engine.data.user.UserExt;

public class ExpertDetail {

    /**
     * Package-private rather than private, so classes in this package can read or replace it
     * directly without the setter.
     */
    UserExt user_detail;
    UserCenterInfo person_detail;

    public UserExt getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserExt user_detail) {
        this.user_detail = user_detail;
    }

    public UserCenterInfo getPerson_detail() {
        return person_detail;
    }

    public void setPerson_detail(UserCenterInfo person_detail) {
        this.person_detail = person_detail;
    }
}
