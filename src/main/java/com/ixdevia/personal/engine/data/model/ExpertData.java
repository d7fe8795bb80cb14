/*
 * Groups three lists of ExpertIItem, named council, academician and list, under one category id.
 * Each setter keeps the list reference it is given, so a null list stays null and later changes to
 * a passed list show through its getter.
 */
package com.ixdevia.personal.engine.data.model;

import java.util.List;

public class ExpertData {

    private int category_id;
    private List<ExpertIItem> council;
    private List<ExpertIItem> academician;
    private List<ExpertIItem> list;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public List<ExpertIItem> getCouncil() {
        return council;
    }

    public void setCouncil(List<ExpertIItem> council) {
        this.council = council;
    }

    public List<ExpertIItem> getAcademician() {
        return academician;
    }

    public void setAcademician(List<ExpertIItem> academician) {
        this.academician = academician;
    }

    public List<ExpertIItem> getList() {
        return list;
    }

    public void setList(List<ExpertIItem> list) {
        this.list = list;
    }
}
