/*
 * Pairs one UserExt with one CompanyInfo so both travel as a single object. Each starts as null,
 * and the setters store the given references without copying them.
 */
package com.ixdevia.personal.engine.data.model;

import com.ixdevia.personal.engine.data.user.UserExt;

public class CompanyIndexMsg {

    private UserExt user_detail;
    private CompanyInfo company_detail;

    public UserExt getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserExt user_detail) {
        this.user_detail = user_detail;
    }

    public CompanyInfo getCompany_detail() {
        return company_detail;
    }

    public void setCompany_detail(CompanyInfo company_detail) {
        this.company_detail = company_detail;
    }
}
