/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * The column part of a SELECT.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * SELECT &lt;columns&gt;, waiting for its table.
 */
public class Select {

    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(columns, table);
    }
}
