/*
 * Keeps one award record in four mutable fields, each with a getter and setter that store and
 * return the value unchanged, with no checks or conversion.
 */
package com.ixdevia.personal.engine.data.model;

public class Award {

    private int awards_id;
    private String awards_name;
    private String image_path;
    /**
     * The value is only stored; nothing in this class sorts or compares awards by it, and it reads
     * 0 until a setter runs.
     */
    private int sequence;

    public int getAwards_id() {
        return awards_id;
    }

    public void setAwards_id(int awards_id) {
        this.awards_id = awards_id;
    }

    public String getAwards_name() {
        return awards_name;
    }

    public void setAwards_name(String awards_name) {
        this.awards_name = awards_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
