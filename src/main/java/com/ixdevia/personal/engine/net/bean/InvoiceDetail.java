/*
 * Holds the invoice details a payer supplies: an invoice type id, the invoice name, duty
 * paragraph, address, phone and bank fields, the receiver's name, phone and address, and a remark.
 * Each value is stored and returned as is, with no formatting, and nothing here checks one field
 * against another or requires any to be filled.
 */
package com.ixdevia.personal.engine.net.bean;

public class InvoiceDetail {
    /**
     * The only numeric field, reading 0 until set; nothing here checks it against a list of
     * allowed types.
     */
    private int invoice_type_id;
    private String invoice_name;
    private String invoice_duty_paragraph;
    private String invoice_address;
    /**
     * Phone numbers and the bank account are strings, so leading zeros and separators survive
     * exactly as entered, and no length or digit check applies.
     */
    private String invoice_phone;
    private String invoice_bank_of_deposit;
    private String invoice_bank_account;
    /**
     * The receiver fields are kept apart from the invoice fields above, so the invoice address and
     * the delivery address can differ.
     */
    private String invoice_receiver;
    private String invoice_receiver_phone;
    private String invoice_receive_address;
    private String invoice_remark;

    public int getInvoice_type_id() {
        return invoice_type_id;
    }

    public void setInvoice_type_id(int invoice_type_id) {
        this.invoice_type_id = invoice_type_id;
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
}
