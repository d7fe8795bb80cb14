/*
 * Extends UserHonor with honor_id and person_id plus string forms of the inherited award and
 * creation dates.
 */
package com.ixdevia.personal.engine.data.model.request;

public class UserHonorStr extends UserHonor {
   /**
    * Both ids read 0 until set.
    */
   private int honor_id ;
    private int person_id ;
    /**
     * date_award_str and date_created_str are independent of the inherited date_award and
     * date_created, since nothing here derives one from the other.
     */
    private String  date_award_str ;
    private String date_created_str ;

    public int getHonor_id() {
        return honor_id;
    }

    public void setHonor_id(int honor_id) {
        this.honor_id = honor_id;
    }

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public String getDate_award_str() {
        return date_award_str;
    }

    public void setDate_award_str(String date_award_str) {
        this.date_award_str = date_award_str;
    }

    public String getDate_created_str() {
        return date_created_str;
    }

    public void setDate_created_str(String date_created_str) {
        this.date_created_str = date_created_str;
    }
}
