/*
 * Records one honor entry (two ids, a name, an award date, a certificate path and a creation date)
 * with plain accessors only. UserHonorStr extends it, and UserInfoQuest keeps a list of these.
 */
package com.ixdevia.personal.engine.data.model.request;

public class UserHonor {
   /**
    * Ints, so both ids read 0 until set.
    */
   private int verify_honor_id ;
    private int verify_id ;
    private String honor_name ;
    /**
     * Both date fields are plain Strings with no parsing or format check, and they are null until
     * set.
     */
    private String date_award ;
    private String certificate_path ;
    private String date_created ;

    public int getVerify_honor_id() {
        return verify_honor_id;
    }

    public void setVerify_honor_id(int verify_honor_id) {
        this.verify_honor_id = verify_honor_id;
    }

    public int getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(int verify_id) {
        this.verify_id = verify_id;
    }

    public String getHonor_name() {
        return honor_name;
    }

    public void setHonor_name(String honor_name) {
        this.honor_name = honor_name;
    }

    public String getDate_award() {
        return date_award;
    }

    public void setDate_award(String date_award) {
        this.date_award = date_award;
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
