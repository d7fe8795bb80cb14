package com.ixdevia.personal.engine.data.model;

/**
 * A province, as entity/provinces lists it.
 */
public class Province {

    private int province_id;
    private String name;

    public int getProvince_id() {
        return province_id;
    }

    public String getName() {
        return name;
    }
}
