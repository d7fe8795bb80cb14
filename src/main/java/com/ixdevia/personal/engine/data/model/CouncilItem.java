/*
 * Holds one council entry in six mutable fields with plain getters and setters. No constructor is
 * declared, so the ints start at 0 and the strings at null.
 */
package com.ixdevia.personal.engine.data.model;

public class CouncilItem {

    private int council_id;
    private String council_name;
    /**
     * This is a single string even though its name suggests several position types. Nothing here
     * splits it, so callers that need separate names must parse it themselves.
     */
    private String society_position_type_names;
    private String image_path;
    /**
     * The value is stored as a plain int with no range check. 0 is both the default and a value a
     * setter can store, so the two cannot be told apart.
     */
    private int period;
    private int created_by_admin_id;

    public int getCouncil_id() {
        return council_id;
    }

    public void setCouncil_id(int council_id) {
        this.council_id = council_id;
    }

    public String getCouncil_name() {
        return council_name;
    }

    public void setCouncil_name(String council_name) {
        this.council_name = council_name;
    }

    public String getSociety_position_type_names() {
        return society_position_type_names;
    }

    public void setSociety_position_type_names(String society_position_type_names) {
        this.society_position_type_names = society_position_type_names;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getCreated_by_admin_id() {
        return created_by_admin_id;
    }

    public void setCreated_by_admin_id(int created_by_admin_id) {
        this.created_by_admin_id = created_by_admin_id;
    }
}
