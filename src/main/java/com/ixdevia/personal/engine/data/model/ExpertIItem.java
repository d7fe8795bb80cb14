/*
 * Extends PersonCommendItem with category, activity, expert and paging fields, so one object
 * carries the inherited person data plus these. Every accessor reads or writes its own field
 * directly.
 */
package com.ixdevia.personal.engine.data.model;

public class ExpertIItem extends PersonCommendItem {

    /**
     * The single category_id and the category_ids string are set independently, and nothing here
     * keeps them in agreement.
     */
    private int category_id;
    private String category_name;
    private String category_ids;
    private int activity;
    /**
     * Stands beside the inherited person_id; the two ids are separate fields, and neither is
     * derived from the other.
     */
    private int expert_id;
    private int expert_type_id;
    private String name;
    /**
     * Defaults to false until setHasmore is called.
     */
    private boolean hasmore;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public int getExpert_type_id() {
        return expert_type_id;
    }

    public void setExpert_type_id(int expert_type_id) {
        this.expert_type_id = expert_type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }
}
