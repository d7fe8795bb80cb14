package com.ixdevia.personal.engine.data.model.request;

/**
 * A professional skill as the user enters it: name and description.
 */
public class UserSkillBase {

    private String skill_name;
    private String description;

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
