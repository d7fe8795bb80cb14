/*
 * Describes one hotel room entry: its id, name, whether joint rent is allowed, and a count, all
 * held without checks.
 */
package com.ixdevia.personal.engine.net.bean;

public class HotelRoom {
    private int hotel_room_id;
    private String hotel_room_name;
    /**
     * A new instance reads false here until it is set.
     */
    private boolean allow_joint_rent;
    /**
     * A plain int with no range kept; zero or negative values are stored as given.
     */
    private int count;

    public boolean isAllow_joint_rent() {
        return allow_joint_rent;
    }

    public void setAllow_joint_rent(boolean allow_joint_rent) {
        this.allow_joint_rent = allow_joint_rent;
    }

    public int getHotel_room_id() {
        return hotel_room_id;
    }

    public void setHotel_room_id(int hotel_room_id) {
        this.hotel_room_id = hotel_room_id;
    }

    public String getHotel_room_name() {
        return hotel_room_name;
    }

    public void setHotel_room_name(String hotel_room_name) {
        this.hotel_room_name = hotel_room_name;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
