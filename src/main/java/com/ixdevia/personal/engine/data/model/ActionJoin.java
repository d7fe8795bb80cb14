/*
 * Holds one sign-up record as the server returns it. Every field has a getter and none has a
 * setter or constructor argument, so values reach an instance only through field-level
 * deserialization and app code only reads them. The fields fall into the applicant's form data,
 * the hotel wish, the invoice wish and payer, and the review outcome; many of them mirror the
 * ActionUserInfo body that submits a sign-up.
 */
package com.ixdevia.personal.engine.data.model;

/**
 * A user's sign-up for an activity: the form data, the hotel and invoice wishes, the payment and the
 * review state (review_status_id 2 passed, 3 rejected). Type ids start at 1, 0 means unset.
 */
public class ActionJoin {

    private int activity_id;
    /**
     * String fields missing from the reply stay null, so any screen that shows them has to handle
     * null.
     */
    private String name;
    private int identity_type_id;
    private int gender;
    private String company_name;
    private String department;
    private String position;
    private String phone;
    private String mobile;
    private String email;
    private String school_name;
    private String major;
    /**
     * author, hotel, hotel_chummage and invoice default to false when absent, which reads the same
     * as an explicit no.
     */
    private boolean author;
    private String student_card_path;
    private boolean hotel;
    private boolean hotel_chummage;
    /**
     * Check-in and check-out arrive as text, as the _str suffix marks, so no date parsing happens
     * here; ActionUserInfo sends the same dates as hotel_check_in_time and hotel_check_out_time.
     */
    private String hotel_check_in_time_str;
    private String hotel_check_out_time_str;
    /**
     * The invoice_ fields that follow describe the invoice that this flag asks for. Nothing in the
     * class ties them to it, so a reader should check invoice before using them.
     */
    private boolean invoice;
    private int invoice_type_id;
    private String invoice_name;
    private String invoice_duty_paragraph;
    private String invoice_address;
    private String invoice_phone;
    private String invoice_bank_of_deposit;
    private String invoice_bank_account;
    private String invoice_receiver;
    private String invoice_receiver_phone;
    private String invoice_receive_address;
    private int pay_type_id;
    private String payer;
    /**
     * Only 2 and 3 have a meaning given in the class comment, so any other value, 0 included, is
     * neither passed nor rejected.
     */
    private int review_status_id;
    /**
     * Free text that goes with review_status_id; it is null when the reply leaves it out.
     */
    private String review_remark;

    public int getActivity_id() {
        return activity_id;
    }

    public String getName() {
        return name;
    }

    public int getIdentity_type_id() {
        return identity_type_id;
    }

    public int getGender() {
        return gender;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getDepartment() {
        return department;
    }

    public String getPosition() {
        return position;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getMajor() {
        return major;
    }

    public boolean isAuthor() {
        return author;
    }

    public String getStudent_card_path() {
        return student_card_path;
    }

    public boolean isHotel() {
        return hotel;
    }

    public boolean isHotel_chummage() {
        return hotel_chummage;
    }

    public String getHotel_check_in_time_str() {
        return hotel_check_in_time_str;
    }

    public String getHotel_check_out_time_str() {
        return hotel_check_out_time_str;
    }

    public boolean isInvoice() {
        return invoice;
    }

    public int getInvoice_type_id() {
        return invoice_type_id;
    }

    public String getInvoice_name() {
        return invoice_name;
    }

    public String getInvoice_duty_paragraph() {
        return invoice_duty_paragraph;
    }

    public String getInvoice_address() {
        return invoice_address;
    }

    public String getInvoice_phone() {
        return invoice_phone;
    }

    public String getInvoice_bank_of_deposit() {
        return invoice_bank_of_deposit;
    }

    public String getInvoice_bank_account() {
        return invoice_bank_account;
    }

    public String getInvoice_receiver() {
        return invoice_receiver;
    }

    public String getInvoice_receiver_phone() {
        return invoice_receiver_phone;
    }

    public String getInvoice_receive_address() {
        return invoice_receive_address;
    }

    public int getPay_type_id() {
        return pay_type_id;
    }

    public String getPayer() {
        return payer;
    }

    public int getReview_status_id() {
        return review_status_id;
    }

    public String getReview_remark() {
        return review_remark;
    }
}
