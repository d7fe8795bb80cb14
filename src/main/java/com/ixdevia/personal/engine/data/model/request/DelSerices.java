/*
 * Carries a single series_id, which reads 0 if never set.
 */
package com.ixdevia.personal.engine.data.model.request;

public class DelSerices {
    private int series_id;

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }
}
