/*
 * Holds one payment record for an activity, with amount, payer, status, mode, type and image
 * paths, as private fields behind get/set pairs that store and return values unchanged.
 */
package com.ixdevia.personal.engine.net.bean.body;

public class ActionPayInfoBody {

    /**
     * The amount is kept as text, so no parsing, rounding or range check happens here; "12.50"
     * stays exactly that string.
     */
    private String pay_amount;
    private int pay_status_id;
    private int pay_mode_id;
    private String pay_image_path;
    private String invoice_image_path;
    private int activity_id;
    private String payer;

    /**
     * Like the other int ids, invoice_type_id and pay_type_id read as 0 until set.
     */
    private int invoice_type_id;

    public int getInvoice_type_id() {
        return invoice_type_id;
    }

    public void setInvoice_type_id(int invoice_type_id) {
        this.invoice_type_id = invoice_type_id;
    }

    private int pay_type_id;

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    /**
     * These pay_model accessors are the only way to reach the field pay_mode_id; the accessor and
     * field names differ by one letter.
     */
    public int getPay_model_id() {
        return pay_mode_id;
    }

    public void setPay_model_id(int pay_model_id) {
        this.pay_mode_id = pay_model_id;
    }

    public int getPay_type_id() {
        return pay_type_id;
    }

    public void setPay_type_id(int pay_type_id) {
        this.pay_type_id = pay_type_id;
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

    public String getPay_image_path() {
        return pay_image_path;
    }

    public void setPay_image_path(String pay_image_path) {
        this.pay_image_path = pay_image_path;
    }

    public int getPay_status_id() {
        return pay_status_id;
    }

    public void setPay_status_id(int pay_status_id) {
        this.pay_status_id = pay_status_id;
    }

    public String getInvoice_image_path() {
        return invoice_image_path;
    }

    public void setInvoice_image_path(String invoice_image_path) {
        this.invoice_image_path = invoice_image_path;
    }
}
