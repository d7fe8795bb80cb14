package com.ixdevia.personal.engine.data.model;

/**
 * One choice of a sort popup: its title, the id sent with a request and whether it is chosen.
 */
public class PopSort {

    private String title;
    private int cateId;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
