package com.ixdevia.personal.engine.data.model;

/**
 * An order from user/get_order_detail: what is bought (trade_type_id, points), its number, amount
 * and creation time.
 */
public class OrderDetail {

    private int order_id;
    private String order_number;
    private int trade_type_id;
    private int point;
    private double amount;
    private String date_created_str;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getTrade_type_id() {
        return trade_type_id;
    }

    public int getPoint() {
        return point;
    }

    public double getAmount() {
        return amount;
    }

    public String getDate_created_str() {
        return date_created_str;
    }
}
