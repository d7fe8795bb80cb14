/*
 * Holds a series' id, name, category ids, description and category name, exposed only through
 * getter and setter pairs.
 */
package com.ixdevia.personal.engine.data.model.request;

public class AddSerices {
    /**
     * Int, so it reads 0 until set.
     */
    private int series_id;
    private String series_name;
    /**
     * category_ids and category_name are separate fields that nothing here keeps consistent, so
     * setting one leaves the other as it was.
     */
    private String category_ids;
    private String description;
    private String category_name;

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSeries_id() { return series_id; }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
