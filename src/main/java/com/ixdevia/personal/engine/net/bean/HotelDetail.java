/*
 * Describes one hotel tied to an activity: its ids, name, description, intro, image path, a
 * distance, and the earliest and latest check-in and check-out dates. All values are stored as
 * given through plain getters and setters, and no method compares dates or checks ranges, so any
 * consistency between fields rests with the code that fills them. Primitive fields read 0 on a new
 * instance until set.
 */
package com.ixdevia.personal.engine.net.bean;

public class HotelDetail {
    private int hotel_id;
    /**
     * The id of the activity this hotel belongs to, held as a bare number with no link to an
     * activity object.
     */
    private int activity_id;
    private String hotel_name;
    private String description;
    /**
     * The four bounds form two windows, check-in min to max and check-out min to max, kept as
     * preformatted strings; this class never parses them, so it neither orders them nor checks
     * that the check-out window lies after the check-in window.
     */
    private String date_hotel_check_in_min_str;
    private String date_hotel_check_in_max_str;
    private String date_hotel_check_out_min_str;
    private String date_hotel_check_out_max_str;


    /**
     * A whole number with no unit given in this class; only integer values fit this int.
     */
    private int distance;
    private String image_path;
    private String intro;
    private String date_created_name;

    public int getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(int hotel_id) {
        this.hotel_id = hotel_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getHotel_name() {
        return hotel_name;
    }

    public void setHotel_name(String hotel_name) {
        this.hotel_name = hotel_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate_hotel_check_in_min_str() {
        return date_hotel_check_in_min_str;
    }

    public void setDate_hotel_check_in_min_str(String date_hotel_check_in_min_str) {
        this.date_hotel_check_in_min_str = date_hotel_check_in_min_str;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDate_hotel_check_in_max_str() {
        return date_hotel_check_in_max_str;
    }

    public void setDate_hotel_check_in_max_str(String date_hotel_check_in_max_str) {
        this.date_hotel_check_in_max_str = date_hotel_check_in_max_str;
    }

    public String getDate_hotel_check_out_min_str() {
        return date_hotel_check_out_min_str;
    }

    public void setDate_hotel_check_out_min_str(String date_hotel_check_out_min_str) {
        this.date_hotel_check_out_min_str = date_hotel_check_out_min_str;
    }

    public String getDate_hotel_check_out_max_str() {
        return date_hotel_check_out_max_str;
    }

    public void setDate_hotel_check_out_max_str(String date_hotel_check_out_max_str) {
        this.date_hotel_check_out_max_str = date_hotel_check_out_max_str;
    }

    public String getDate_created_name() {
        return date_created_name;
    }

    public void setDate_created_name(String date_created_name) {
        this.date_created_name = date_created_name;
    }
}
