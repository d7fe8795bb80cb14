/*
 * Groups a list of Category values under one group id and group name, through plain getters and
 * setters.
 */
package com.ixdevia.personal.engine.data.model;

import java.util.List;

public class CategoryItem {

    private int category_group_id;
    private String category_group_name;
    private List<Category> categories;

    public int getCategory_group_id() {
        return category_group_id;
    }

    public void setCategory_group_id(int category_group_id) {
        this.category_group_id = category_group_id;
    }

    public String getCategory_group_name() {
        return category_group_name;
    }

    public void setCategory_group_name(String category_group_name) {
        this.category_group_name = category_group_name;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through getCategories. A null list is accepted and returned as is.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

}
