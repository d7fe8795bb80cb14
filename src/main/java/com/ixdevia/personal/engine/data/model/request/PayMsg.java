/*
 * Holds the same client, app, payment type, trade type and amount fields as OrderRequest and
 * differs only in typing order_id as an int.
 */
package com.ixdevia.personal.engine.data.model.request;

public class PayMsg {
    private int client_id ;

    private int app_id ;
    private int payment_type_id ;
    private int trade_type_id ;
    /**
     * Kept as the double it was given, without rounding.
     */
    private double amount ;

    /**
     * Primitive int, so it reads 0 until set and cannot hold a non-numeric id the way
     * OrderRequest's String order_id can.
     */
    private int order_id ;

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

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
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
