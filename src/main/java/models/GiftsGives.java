/*
 * Serializable bean for one gift giving: the gift's id and name, wish text, actual and total
 * quantities, a fractional give_times, two diamond amounts, an image path and a head image path, a
 * lucky flag and minutes remaining.
 */
package models;

import java.io.Serializable;

public class GiftsGives implements Serializable {

    /**
     * No field is validated or derived from another. Each getter returns exactly what its setter
     * last stored, and unset fields keep Java's defaults of 0, 0.0, false or null.
     */
    private int gift_id;
    private String gift_wish;
    private String gift_name;
    private int actural_quantity;
    private int total_quantity;
    /**
     * This is the only double field; the other counts are int.
     */
    private double give_times;
    private int cost_diamonds;
    private int member_diamonds;
    private String path;
    /**
     * This is unrelated to BaseUser's head_image_path preference; here it is a plain field on each
     * instance.
     */
    private String head_image_path;
    /**
     * Read through isLucky, following the bean naming for boolean getters.
     */
    private boolean lucky;
    private int minute_remain;

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGift_wish() {
        return gift_wish;
    }

    public void setGift_wish(String gift_wish) {
        this.gift_wish = gift_wish;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getActural_quantity() {
        return actural_quantity;
    }

    public void setActural_quantity(int actural_quantity) {
        this.actural_quantity = actural_quantity;
    }

    public int getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity(int total_quantity) {
        this.total_quantity = total_quantity;
    }


    public double getGive_times() {
        return give_times;
    }

    public void setGive_times(double give_times) {
        this.give_times = give_times;
    }

    public int getCost_diamonds() {
        return cost_diamonds;
    }

    public void setCost_diamonds(int cost_diamonds) {
        this.cost_diamonds = cost_diamonds;
    }

    public int getMember_diamonds() {
        return member_diamonds;
    }

    public void setMember_diamonds(int member_diamonds) {
        this.member_diamonds = member_diamonds;
    }

    public boolean isLucky() {
        return lucky;
    }

    public void setLucky(boolean lucky) {
        this.lucky = lucky;
    }

    public int getMinute_remain() {
        return minute_remain;
    }

    public void setMinute_remain(int minute_remain) {
        this.minute_remain = minute_remain;
    }
}
