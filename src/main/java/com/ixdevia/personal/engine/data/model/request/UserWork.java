/*
 * Plain get/set holder for one work entry as the user typed it, with company, possie, start and
 * end dates, and a description. Both dates are kept as strings, so their format and order are not
 * checked here. Any value, including null, is stored and returned unchanged.
 */
package com.ixdevia.personal.engine.data.model.request;

/**
 * A work experience as the user enters it: company, position (possie), period and description.
 */
public class UserWork {

    private String company_name;
    private String possie;
    private String date_from;
    private String date_to;
    private String description;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPossie() {
        return possie;
    }

    public void setPossie(String possie) {
        this.possie = possie;
    }

    public String getDate_from() {
        return date_from;
    }

    public void setDate_from(String date_from) {
        this.date_from = date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public void setDate_to(String date_to) {
        this.date_to = date_to;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
