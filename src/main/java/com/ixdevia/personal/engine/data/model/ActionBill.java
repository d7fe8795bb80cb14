/*
 * Holds the invoice details attached to one activity, keyed by activity id, as a plain bean with a
 * getter and setter per field. Field names are the snake_case keys listed in the comment below. A
 * name-based JSON mapper such as Gson therefore reads and writes them as they stand, and renaming
 * a field changes its key.
 */
package com.ixdevia.personal.engine.data.model;

public class ActionBill {

    /**
     * activity_id : 0
     * invoice_type_id : 0
     * invoice_name : string
     * invoice_duty_paragraph : string
     * invoice_address : string
     * invoice_phone : string
     * invoice_bank_of_deposit : string
     * invoice_bank_account : string
     * invoice_receiver : string
     * invoice_receiver_phone : string
     * invoice_receive_address : string
     */

    private int activity_id;
    /**
     * An int, so an absent key leaves 0, which looks the same as an explicit 0.
     */
    private int invoice_type_id;
    /**
     * This String field and the ones below stay null when their keys are absent; nothing here
     * checks or trims them.
     */
    private String invoice_name;
    private String invoice_duty_paragraph;
    private String invoice_address;
    private String invoice_phone;
    private String invoice_bank_of_deposit;
    private String invoice_bank_account;
    private String invoice_receiver;
    private String invoice_receiver_phone;
    private String invoice_receive_address;

    /**
     * The accessors hold no logic: a value set here comes back as is, with no validation of
     * formats such as phone or account numbers.
     */
    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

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

    /**
     * Like the other setters, this replaces the stored value outright, null included.
     */
    public void setInvoice_receive_address(String invoice_receive_address) {
        this.invoice_receive_address = invoice_receive_address;
    }
}
