/*
 * Pairs an activity join record with the activity's ActionDetail and a real_price, as three
 * independently settable fields.
 */
package com.ixdevia.personal.engine.data.model;

public class ActionJoinDetail {
    private ActionJoin activity_join;
    private ActionDetail activity_detail;
    /**
     * Boxed Double, so it stays null when absent, and unboxing it into a double then throws
     * NullPointerException.
     */
    private Double real_price;

    public ActionJoin getActivity_join() {
        return activity_join;
    }

    public void setActivity_join(ActionJoin activity_join) {
        this.activity_join = activity_join;
    }

    public ActionDetail getActivity_detail() {
        return activity_detail;
    }

    public void setActivity_detail(ActionDetail activity_detail) {
        this.activity_detail = activity_detail;
    }

    public Double getReal_price() {
        return real_price;
    }

    public void setReal_price(Double real_price) {
        this.real_price = real_price;
    }

}
