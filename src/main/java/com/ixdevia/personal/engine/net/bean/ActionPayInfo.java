/*
 * Holds the payment details for one activity as Gson reads them from JSON: an amount, bank and
 * Alipay transfer details, a payment code image path, the chosen payment and invoice ids, customer
 * service contacts and the invoice types a payer can pick. Each field is private and reached only
 * through a plain getter and setter pair, with no checks or conversion, so any number or null is
 * accepted as given. Gson binds each field by its own name unless an annotation gives another, so
 * renaming a field changes the JSON key it reads.
 */
package com.ixdevia.personal.engine.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionPayInfo {

    /**
     * The amount is held as a double here, while pay_amount below is kept as a String; nothing in
     * this class converts between the two or keeps them equal.
     */
    private double price;
    private String pay_code_path;
    private String bank_name;
    private String bank_account_name;
    private String bank_account_number;
    private String pay_remark;
    /**
     * The id fields are primitive ints, so an id the JSON leaves out reads as 0 rather than null.
     */
    private int pay_type_id;
    private int pay_status_id;
    private int pay_mode_id;
    private String pay_image_path;
    private String pay_amount;
    private int invoice_type_id;
    private String invoice_image_path;
    private String alipay_account;
    private String alipay_account_name;
    private String customer_service_email;
    private String  customer_service_phone;
    /**
     * Stays null when the JSON has no invoice_types key, so callers that loop over it need a null
     * check first.
     */
    private List<InvoiceTypesBean> invoice_types;
    private String postscript;
    private String payer;



    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public String getPay_remark() {
        return pay_remark;
    }

    public void setPay_remark(String pay_remark) {
        this.pay_remark = pay_remark;
    }

    public String getPay_code_path() {
        return pay_code_path;
    }

    public void setPay_code_path(String pay_code_path) {
        this.pay_code_path = pay_code_path;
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

    /**
     * This pair is named with "model" but reads and writes the pay_mode_id field, so the JSON key
     * stays pay_mode_id; renaming the field, not these methods, would change what Gson binds.
     */
    public int getPay_model_id() {
        return pay_mode_id;
    }

    public void setPay_model_id(int pay_mode_id) {
        this.pay_mode_id = pay_mode_id;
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

    public int getInvoice_type_id() {
        return invoice_type_id;
    }

    public void setInvoice_type_id(int invoice_type_id) {
        this.invoice_type_id = invoice_type_id;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_account_name() {
        return alipay_account_name;
    }

    public void setAlipay_account_name(String alipay_account_name) {
        this.alipay_account_name = alipay_account_name;
    }

    public String getCustomer_service_email() {
        return customer_service_email;
    }

    public void setCustomer_service_email(String customer_service_email) {
        this.customer_service_email = customer_service_email;
    }

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    public void setCustomer_service_phone(String customer_service_phone) {
        this.customer_service_phone = customer_service_phone;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this object.
     */
    public List<InvoiceTypesBean> getInvoice_types() {
        return invoice_types;
    }

    public void setInvoice_types(List<InvoiceTypesBean> invoice_types) {
        this.invoice_types = invoice_types;
    }

    /**
     * One selectable entry of invoice_types, pairing an id with a name.
     */
    public static class InvoiceTypesBean{
        /**
         * The annotation binds the JSON key invoice_type_id to this field despite its X suffix, so
         * the accessors carry the X while the key read from JSON does not.
         */
        @SerializedName(value = "invoice_type_id")
        private int invoice_type_idX;

        private String invoice_type_name;

        public int getInvoice_type_idX() {
            return invoice_type_idX;
        }

        public void setInvoice_type_idX(int invoice_type_idX) {
            this.invoice_type_idX = invoice_type_idX;
        }

        public String getInvoice_type_name() {
            return invoice_type_name;
        }

        public void setInvoice_type_name(String invoice_type_name) {
            this.invoice_type_name = invoice_type_name;
        }
    }
}
