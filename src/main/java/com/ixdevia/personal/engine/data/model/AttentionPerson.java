/*
 * Holds one user's profile fields, sharing names and types with the author fields of ArticItem,
 * plus two relationship flags, has_attention and is_fans. It is a plain bean whose field names are
 * the snake_case JSON keys listed below.
 */
package com.ixdevia.personal.engine.data.model;

public class AttentionPerson {

    /**
     * user_id : 0
     * user_name : string
     * head_image_path : string
     * user_type_id : 0
     * vip_level : 0
     * professional_title_id : 0
     * sub_title : string
     * has_attention : true
     * is_fans : true
     */

    private int user_id;
    private String user_name;
    private String head_image_path;
    private int user_type_id;
    private int vip_level;
    private int professional_title_id;
    private String sub_title;
    /**
     * Both flags are independent booleans, false when absent. Nothing here ties one to the other,
     * so a user can have either, both or neither.
     */
    private boolean has_attention;
    private boolean is_fans;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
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

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public boolean isHas_attention() {
        return has_attention;
    }

    public void setHas_attention(boolean has_attention) {
        this.has_attention = has_attention;
    }

    /**
     * Named isIs_fans because the is prefix is added to the field name is_fans; under field-based
     * mapping the JSON key remains is_fans.
     */
    public boolean isIs_fans() {
        return is_fans;
    }

    public void setIs_fans(boolean is_fans) {
        this.is_fans = is_fans;
    }
}
