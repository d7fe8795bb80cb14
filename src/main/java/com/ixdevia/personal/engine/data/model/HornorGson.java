/*
 * Wraps a list of UserHonor records under one honors field. The list reference is stored and
 * returned as given and stays null until set.
 */
package com.ixdevia.personal.engine.data.model;

import com.ixdevia.personal.engine.data.model.request.UserHonor;

import java.util.List;

public class HornorGson {
    private List<UserHonor> honors;

    public List<UserHonor> getHonors() {
        return honors;
    }

    public void setHonors(List<UserHonor> honors) {
        this.honors = honors;
    }
}
