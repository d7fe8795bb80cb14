/*
 * Holds one point record as plain mutable state: ids for the point, its type, share group, share
 * type and order, their names, a date kept as text, and two double values. Each setter stores its
 * argument as given and each getter returns the stored field, so any check on ranges or on
 * consistency between fields happens in the caller.
 */
package com.ixdevia.personal.engine.data.model;

public class PointRecoder
{
    private int point_id;

    private int points;

    private int point_type_id;

    private String point_name;

    private int share_group_id;

    private String share_group_name;

    private int share_type_id;

    /**
     * The date is kept as an unparsed String with no format enforced here, and it is null until
     * set.
     */
    private String date_point;

    /**
     * Both rate and amount are binary doubles, so a value such as 0.1 is not stored exactly, and
     * sums of many amounts can drift in the last digits.
     */
    private double price_point_rate;

    private double amount;

    private int order_id;

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getPoint_type_id() {
        return point_type_id;
    }

    public void setPoint_type_id(int point_type_id) {
        this.point_type_id = point_type_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public int getShare_group_id() {
        return share_group_id;
    }

    public void setShare_group_id(int share_group_id) {
        this.share_group_id = share_group_id;
    }

    public String getShare_group_name() {
        return share_group_name;
    }

    public void setShare_group_name(String share_group_name) {
        this.share_group_name = share_group_name;
    }

    public int getShare_type_id() {
        return share_type_id;
    }

    public void setShare_type_id(int share_type_id) {
        this.share_type_id = share_type_id;
    }

    public String getDate_point() {
        return date_point;
    }

    public void setDate_point(String date_point) {
        this.date_point = date_point;
    }

    public double getPrice_point_rate() {
        return price_point_rate;
    }

    public void setPrice_point_rate(double price_point_rate) {
        this.price_point_rate = price_point_rate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
