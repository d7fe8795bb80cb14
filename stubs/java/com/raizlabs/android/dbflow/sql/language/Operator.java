/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * One column condition such as `id`=? with its value bound as a parameter.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Compares a column with a value; the value is always a bound parameter.
 */
public class Operator<T> implements SQLOperator {

    private final String column;
    private final String operation;
    private final T value;

    public Operator(String column, String operation, T value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public String toSql(List<Object> args) {
        if (value == null && "=".equals(operation)) {
            return column + " IS NULL";
        }
        args.add(value);
        return column + operation + "?";
    }
}
