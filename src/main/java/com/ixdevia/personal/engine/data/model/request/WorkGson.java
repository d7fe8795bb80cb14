/*
 * Wraps one list of UserWork entries, which stays null until setWorks is called.
 */
package com.ixdevia.personal.engine.data.model.request;

import java.util.List;

public class WorkGson {
    private List<UserWork> works;

    public List<UserWork> getWorks() {
        return works;
    }

    public void setWorks(List<UserWork> works) {
        this.works = works;
    }
}
