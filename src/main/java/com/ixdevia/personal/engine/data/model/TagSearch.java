package com.ixdevia.personal.engine.data.model;

/**
 * A question tag (data) in the tag picker; check marks the picked tags.
 */
public class TagSearch {

    private String data;
    private boolean check;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
