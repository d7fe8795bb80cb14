package com.ixdevia.personal.engine.common;

import com.ixdevia.personal.engine.data.model.CompanyIndexMsg;
import com.ixdevia.personal.engine.data.model.ExpertDetail;

/**
 * EventBus event between screens: types 2 to 4 ask the index screen for a tab, USERINFO_TYPE
 * carries a loaded person or company profile to its host screen.
 */
public class MessageEvent {

    public static final int USERINFO_TYPE = 1;

    private int type;
    private ExpertDetail userInfo;
    private CompanyIndexMsg companyIndexMsg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ExpertDetail getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ExpertDetail userInfo) {
        this.userInfo = userInfo;
    }

    public CompanyIndexMsg getCompanyIndexMsg() {
        return companyIndexMsg;
    }

    public void setCompanyIndexMsg(CompanyIndexMsg companyIndexMsg) {
        this.companyIndexMsg = companyIndexMsg;
    }
}
