/*
 * Holds a voucher submission (activity id, payer, amount, payment type id and image path) through
 * plain accessors.
 */
package com.ixdevia.personal.engine.data.model.request;

public class VoucherRequest {
    private int activity_id ;
    private String payer ;
    /**
     * pay_amount is a String, not a number, so no arithmetic or range check happens here. A caller
     * must parse it, and a non-numeric value is stored as is.
     */
    private String pay_amount ;
    private int pay_type_id ;
    private String pay_image_path ;

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getPay_type_id() {
        return pay_type_id;
    }

    public void setPay_type_id(int pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public String getPay_image_path() {
        return pay_image_path;
    }

    public void setPay_image_path(String pay_image_path) {
        this.pay_image_path = pay_image_path;
    }
}
