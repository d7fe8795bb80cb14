/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * A column of a table.
 */
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column usable in a select list or ORDER BY.
 */
public interface IProperty {

    /**
     * The quoted column name, e.g. `id`.
     */
    String getQuery();
}
