/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * Starts SELECT queries.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Query entry point: SQLite.select().from(Model.class).where(...).queryList().
 */
public class SQLite {

    /**
     * Selects the given columns, or all columns when none are given.
     */
    public static Select select(IProperty... properties) {
        return new Select(columns(properties));
    }

    /**
     * Selects COUNT of the given column, or COUNT(*).
     */
    public static Select selectCountOf(IProperty... properties) {
        return new Select("COUNT(" + columns(properties) + ")");
    }

    private static String columns(IProperty... properties) {
        if (properties == null || properties.length == 0) {
            return "*";
        }
        StringBuilder sql = new StringBuilder();
        for (IProperty property : properties) {
            if (sql.length() > 0) {
                sql.append(",");
            }
            sql.append(property.getQuery());
        }
        return sql.toString();
    }
}
