package com.ixdevia.personal.engine.data.model;

/**
 * A city of a province, as entity/cities_by_province/{id} lists it.
 */
public class City {

    private int city_id;
    private String name;

    public int getCity_id() {
        return city_id;
    }

    public String getName() {
        return name;
    }
}
