/*
 * Extends UserSkillBase with a verify_skill_id, a verify_id and a creation date string.
 */
package com.ixdevia.personal.engine.data.model.request;

/**
 * As a subclass of UserSkillBase, an instance can go into SkillGson's or UserInfoQuest's skills
 * list.
 */
public class UserSkill extends UserSkillBase{
    private int  verify_skill_id ;
    private int verify_id ;

    /**
     * Plain String, null until set.
     */
    private String date_created ;

    public int getVerify_skill_id() {
        return verify_skill_id;
    }

    public void setVerify_skill_id(int verify_skill_id) {
        this.verify_skill_id = verify_skill_id;
    }

    public int getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(int verify_id) {
        this.verify_id = verify_id;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }
}
