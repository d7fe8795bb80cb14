/*
 * Extends UserEducation with name strings for the inherited education, degree, language and
 * language level ids, plus two more ids and string forms of the three dates. No code here fills
 * the names or string dates from the ids and raw dates, so each must be set on its own.
 */
package com.ixdevia.personal.engine.data.model.request;

public class UserEducationStr extends UserEducation {
    /**
     * Setting education_name does not change the inherited education_id, and the same goes for
     * degree_name, language_name and language_level_name against their ids.
     */
    private String education_name ;
    private String degree_name;
    private String language_name ;
    private String language_level_name ;
    private int experience_id ;
    private int person_id ;
    /**
     * These three sit beside the inherited date_from, date_to and date_created, and updating one
     * of a pair leaves the other as it was.
     */
    private String date_from_str ;
    private String date_to_str ;
    private String date_created_str ;

    public String getEducation_name() {
        return education_name;
    }

    public void setEducation_name(String education_name) {
        this.education_name = education_name;
    }

    public String getDegree_name() {
        return degree_name;
    }

    public void setDegree_name(String degree_name) {
        this.degree_name = degree_name;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public String getLanguage_level_name() {
        return language_level_name;
    }

    public void setLanguage_level_name(String language_level_name) {
        this.language_level_name = language_level_name;
    }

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

    public String getDate_created_str() {
        return date_created_str;
    }

    public void setDate_created_str(String date_created_str) {
        this.date_created_str = date_created_str;
    }
}
