/*
 * Extends UserInfo with four lists (skills, works, educations and honors), so one object carries a
 * profile and its entries.
 */
package com.ixdevia.personal.engine.data.model.request;

import java.util.List;

public class UserInfoQuest extends  UserInfo{
    /**
     * These list fields have no access modifier, so classes in this package can read and replace
     * them directly, not only through the setters. Each list is null until set.
     */
    List<UserSkillBase> skills ;

    public List<UserSkillBase> getSkills() {
        return skills;
    }

    public void setSkills(List<UserSkillBase> skills) {
        this.skills = skills;
    }

    List<UserWork> works ;

    public List<UserWork> getWorks() {
        return works;
    }

    public void setWorks(List<UserWork> works) {
        this.works = works;
    }

    List<UserEducation> educations ;

    public List<UserEducation> getEducations() {
        return educations;
    }

    public void setEducations(List<UserEducation> educations) {
        this.educations = educations;
    }

    List<UserHonor> honors ;

    public List<UserHonor> getHonors() {
        return honors;
    }

    public void setHonors(List<UserHonor> honors) {
        this.honors = honors;
    }
}
