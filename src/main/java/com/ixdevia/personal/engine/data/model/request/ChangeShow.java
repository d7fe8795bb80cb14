/*
 * Holds a show flag and a show_type_id, with nothing beyond plain accessors.
 */
package com.ixdevia.personal.engine.data.model.request;

public class ChangeShow {
    /**
     * Defaults to false until set.
     */
    private boolean show ;
    private int show_type_id ;


    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getShow_type_id() {
        return show_type_id;
    }

    public void setShow_type_id(int show_type_id) {
        this.show_type_id = show_type_id;
    }
}
