/*
 * Holds the same eight cooperation fields as Cooperation, in the same order and with the same
 * accessor names, but as a separate class with no shared supertype besides Object. Each getter and
 * setter only stores or returns its field. With no declared constructor, the ints start at 0 and
 * the strings at null.
 */
package com.ixdevia.personal.engine.data.model;

public class CooperationData {

    private int cooperation_id;
    private String cooperation_name;
    /**
     * The type id and the type name are stored separately, and nothing keeps them consistent with
     * each other.
     */
    private int cooperation_type_id;
    private String cooperation_type_name;
    private String person_in_charge;
    private String phone;
    private String description;
    /**
     * The value is returned unchanged; nothing checks that it is a usable path or link.
     */
    private String link_path;

    public int getCooperation_id() {
        return cooperation_id;
    }

    public void setCooperation_id(int cooperation_id) {
        this.cooperation_id = cooperation_id;
    }

    public String getCooperation_name() {
        return cooperation_name;
    }

    public void setCooperation_name(String cooperation_name) {
        this.cooperation_name = cooperation_name;
    }

    public int getCooperation_type_id() {
        return cooperation_type_id;
    }

    public void setCooperation_type_id(int cooperation_type_id) {
        this.cooperation_type_id = cooperation_type_id;
    }

    public String getCooperation_type_name() {
        return cooperation_type_name;
    }

    public void setCooperation_type_name(String cooperation_type_name) {
        this.cooperation_type_name = cooperation_type_name;
    }

    public String getPerson_in_charge() {
        return person_in_charge;
    }

    public void setPerson_in_charge(String person_in_charge) {
        this.person_in_charge = person_in_charge;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink_path() {
        return link_path;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }
}
