/*
 * Base person record with identity, title, level, image and attention fields, all read and written
 * through direct accessors. ExpertIItem extends it and inherits these values.
 */
package com.ixdevia.personal.engine.data.model;

public class PersonCommendItem {

    /**
     * Because these fields are private, subclasses such as ExpertIItem cannot touch them directly
     * and must use the getters and setters below.
     */
    private int person_id;
    private String person_name;
    private String membership_number;
    /**
     * Title id and title name are held separately; setting one leaves the other unchanged.
     */
    private int professional_title_id;
    private String professional_title_name;
    private int vip_level;
    private String possie;
    private String head_image_path;
    /**
     * Defaults to false; only setHas_attention changes it.
     */
    private boolean has_attention;

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getProfessional_title_id() {
        return professional_title_id;
    }

    public void setProfessional_title_id(int professional_title_id) {
        this.professional_title_id = professional_title_id;
    }

    public String getProfessional_title_name() {
        return professional_title_name;
    }

    public void setProfessional_title_name(String professional_title_name) {
        this.professional_title_name = professional_title_name;
    }

    public String getMembership_number() {
        return membership_number;
    }

    public void setMembership_number(String membership_number) {
        this.membership_number = membership_number;
    }

    public String getPossie() {
        return possie;
    }

    public void setPossie(String possie) {
        this.possie = possie;
    }

    public boolean isHas_attention() {
        return has_attention;
    }

    public void setHas_attention(boolean has_attention) {
        this.has_attention = has_attention;
    }
}
