/*
 * Wraps one list of UserSkillBase entries, and that list is null until setSkills is called.
 */
package com.ixdevia.personal.engine.data.model.request;

import java.util.List;

public class SkillGson {
     private List<UserSkillBase> skills;

    public List<UserSkillBase> getSkills() {
        return skills;
    }

    public void setSkills(List<UserSkillBase> skills) {
        this.skills = skills;
    }
}
