package com.ixdevia.personal.engine.data.model;

/**
 * A points top-up package from user/point_topup; select marks the one picked on screen.
 */
public class PonitTopup {

    private int points;
    private double price;
    private boolean select;

    public int getPoints() {
        return points;
    }

    public double getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
