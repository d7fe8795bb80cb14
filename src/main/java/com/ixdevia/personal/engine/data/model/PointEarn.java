/*
 * Holds one set of point-earning settings: config, point type, share type and client ids, a rate,
 * point amounts with an increment and a maximum, a note, a set name and a column type id string.
 * It only stores values and computes no award or cap.
 */
package com.ixdevia.personal.engine.data.model;

public class PointEarn {

    private int config_id;
    private int point_type_id;
    private int share_type_id;
    /**
     * rate is a double while the point fields are ints, so any calculation that combines them has
     * to handle the conversion.
     */
    private double rate;
    private int point;
    private int increment;
    /**
     * Nothing here keeps point at or below max_point, and a max_point of 0 is stored like any
     * other value.
     */
    private int max_point;
    private String note;
    private String set_name;
    /**
     * Kept as one raw string; nothing here splits it into separate ids.
     */
    private String column_type_ids;
    private int client_id;

    public int getConfig_id() {
        return config_id;
    }

    public void setConfig_id(int config_id) {
        this.config_id = config_id;
    }

    public int getPoint_type_id() {
        return point_type_id;
    }

    public void setPoint_type_id(int point_type_id) {
        this.point_type_id = point_type_id;
    }

    public int getShare_type_id() {
        return share_type_id;
    }

    public void setShare_type_id(int share_type_id) {
        this.share_type_id = share_type_id;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    public int getMax_point() {
        return max_point;
    }

    public void setMax_point(int max_point) {
        this.max_point = max_point;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSet_name() {
        return set_name;
    }

    public void setSet_name(String set_name) {
        this.set_name = set_name;
    }

    public String getColumn_type_ids() {
        return column_type_ids;
    }

    public void setColumn_type_ids(String column_type_ids) {
        this.column_type_ids = column_type_ids;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }
}
