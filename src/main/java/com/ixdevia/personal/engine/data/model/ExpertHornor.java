/*
 * Holds one honor record linked to an expert by id: a record id, the owning expert id, a name, a
 * certificate path and a creation date. Each value is read and written through plain accessors
 * with no validation.
 */
package com.ixdevia.personal.engine.data.model;

public class ExpertHornor {

    /**
     * Both int ids default to 0 until a setter runs, so an unset id cannot be told apart from an
     * explicit 0.
     */
    private int expert_honor_id;
    private int expert_id;
    private String honor_name;
    private String certificate_path;
    /**
     * Kept as raw text; nothing here parses the date or checks its format.
     */
    private String date_created;

    public int getExpert_honor_id() {
        return expert_honor_id;
    }

    public void setExpert_honor_id(int expert_honor_id) {
        this.expert_honor_id = expert_honor_id;
    }

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public String getHonor_name() {
        return honor_name;
    }

    public void setHonor_name(String honor_name) {
        this.honor_name = honor_name;
    }

    public String getCertificate_path() {
        return certificate_path;
    }

    public void setCertificate_path(String certificate_path) {
        this.certificate_path = certificate_path;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }
}
