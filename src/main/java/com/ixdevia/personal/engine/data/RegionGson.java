/*
 * Wraps a list of MyRegion in a single data field with a getter and setter; the list is null until
 * it is set.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.MyRegion;

import java.util.List;

public class RegionGson {
    private List<MyRegion> data;

    public List<MyRegion> getData() {
        return data;
    }

    public void setData(List<MyRegion> data) {
        this.data = data;
    }
}
