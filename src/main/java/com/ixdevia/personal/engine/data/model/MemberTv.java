package com.ixdevia.personal.engine.data.model;

/**
 * One membership benefit row: its title and whether the membership includes it.
 */
public class MemberTv {

    private String title;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
