package com.ixdevia.personal.engine.data.model;

/**
 * One category of a group from entity/get_category. pName (the group header text), cate_gruop_id
 * (the group id) and select (picked in a category picker) are filled on the device.
 */
public class Category {

    private int category_id;
    private String category_name;
    private String pName;
    private int cate_gruop_id;
    private boolean select;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public int getCate_gruop_id() {
        return cate_gruop_id;
    }

    public void setCate_gruop_id(int cate_gruop_id) {
        this.cate_gruop_id = cate_gruop_id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
