/*
 * Extends UserWork with an experience id, a person id and string forms of the from, to and
 * creation dates.
 */
package com.ixdevia.personal.engine.data.model.request;

/**
 * As a UserWork subclass, instances fit in WorkGson's and UserInfoQuest's works lists.
 */
public class UserWorkStr extends UserWork {

   private int experience_id ;
    private int person_id ;
    /**
     * The date strings are stored as given, and nothing here derives them from other fields or
     * checks their format.
     */
    private String date_from_str ;
    private String date_to_str ;
    private String date_created ;

    public int getExperience_id() {
        return experience_id;
    }

    public void setExperience_id(int experience_id) {
        this.experience_id = experience_id;
    }

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public String getDate_from_str() {
        return date_from_str;
    }

    public void setDate_from_str(String date_from_str) {
        this.date_from_str = date_from_str;
    }

    public String getDate_to_str() {
        return date_to_str;
    }

    public void setDate_to_str(String date_to_str) {
        this.date_to_str = date_to_str;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }
}
