/*
 * Holds order fields (client, app, payment type, trade type, amount and order id) with plain
 * accessors and no checks.
 */
package com.ixdevia.personal.engine.data.model.request;

public class OrderRequest {
    private int client_id;
    private int app_id;
    private int payment_type_id;
    private int trade_type_id;
    /**
     * Stored as a double with no rounding or range check, so a caller's value comes back exactly
     * as set.
     */
    private double amount;
    /**
     * A String here, while PayMsg keeps order_id as an int, so moving a value between the two
     * needs an explicit conversion.
     */
    private String order_id;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getPayment_type_id() {
        return payment_type_id;
    }

    public void setPayment_type_id(int payment_type_id) {
        this.payment_type_id = payment_type_id;
    }

    public int getTrade_type_id() {
        return trade_type_id;
    }

    public void setTrade_type_id(int trade_type_id) {
        this.trade_type_id = trade_type_id;
    }
}
