/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * The table part of a SELECT.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * SELECT &lt;columns&gt; FROM &lt;table of T&gt;, waiting for its conditions.
 */
public class From<T> {

    private final String columns;
    private final Class<T> table;

    From(String columns, Class<T> table) {
        this.columns = columns;
        this.table = table;
    }

    /**
     * Conditions joined with AND.
     */
    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(columns, table);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }
}
