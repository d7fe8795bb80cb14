/*
 * Carries invoice details and customer-service contacts tied to one activity as private fields,
 * each read and written through a matching get/set pair that stores or returns the value as given,
 * with no checks, trimming or conversion.
 */
package com.ixdevia.personal.engine.net.bean.body;

/**
 * Each accessor repeats its field's snake_case spelling after get or set, so renaming a field
 * means renaming its getter and setter with it.
 */
public class ActionBillInfoBody {

    /**
     * String fields start as null and stay null until their setter is called; the setters accept
     * null and empty strings alike.
     */
    private String invoice_duty_paragraph;
    private String invoice_address;
    private String invoice_phone;
    private String invoice_bank_of_deposit;
    private String invoice_bank_account;
    private String invoice_receiver;
    private String invoice_receive_address;
    private String invoice_receiver_phone;
    private String invoice_remark;
    private String invoice_name;
    /**
     * These ids are ints, so an unset value reads as 0 rather than null, and a field never set
     * cannot be told apart from one set to 0.
     */
    private int activity_id;
    private int invoice_type_id;

    /**
     * The two customer_service fields are set and read independently of the invoice fields;
     * nothing here links them to activity_id or invoice_type_id.
     */
    private String customer_service_email;

    private String customer_service_phone;


    /**
     * Getters hand back the stored String reference directly; Strings are immutable, so a caller
     * cannot change the bean's contents through the returned value.
     */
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

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getInvoice_name() {
        return invoice_name;
    }

    public void setInvoice_name(String invoice_name) {
        this.invoice_name = invoice_name;
    }

    public String getInvoice_duty_paragraph() {
        return invoice_duty_paragraph;
    }

    public void setInvoice_duty_paragraph(String invoice_duty_paragraph) {
        this.invoice_duty_paragraph = invoice_duty_paragraph;
    }

    public String getInvoice_address() {
        return invoice_address;
    }

    public void setInvoice_address(String invoice_address) {
        this.invoice_address = invoice_address;
    }

    public String getInvoice_phone() {
        return invoice_phone;
    }

    public void setInvoice_phone(String invoice_phone) {
        this.invoice_phone = invoice_phone;
    }

    public String getInvoice_bank_of_deposit() {
        return invoice_bank_of_deposit;
    }

    public void setInvoice_bank_of_deposit(String invoice_bank_of_deposit) {
        this.invoice_bank_of_deposit = invoice_bank_of_deposit;
    }

    public String getInvoice_bank_account() {
        return invoice_bank_account;
    }

    public void setInvoice_bank_account(String invoice_bank_account) {
        this.invoice_bank_account = invoice_bank_account;
    }

    public String getInvoice_receiver() {
        return invoice_receiver;
    }

    public void setInvoice_receiver(String invoice_receiver) {
        this.invoice_receiver = invoice_receiver;
    }

    public String getInvoice_receiver_phone() {
        return invoice_receiver_phone;
    }

    public void setInvoice_receiver_phone(String invoice_receiver_phone) {
        this.invoice_receiver_phone = invoice_receiver_phone;
    }

    public String getInvoice_receive_address() {
        return invoice_receive_address;
    }

    public void setInvoice_receive_address(String invoice_receive_address) {
        this.invoice_receive_address = invoice_receive_address;
    }

    public String getInvoice_remark() {
        return invoice_remark;
    }

    public void setInvoice_remark(String invoice_remark) {
        this.invoice_remark = invoice_remark;
    }

    public int getInvoice_type_id() {
        return invoice_type_id;
    }

    public void setInvoice_type_id(int invoice_type_id) {
        this.invoice_type_id = invoice_type_id;
    }
}
