/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * Conditions joined with AND.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * A bracketed group of conditions joined with AND.
 */
public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    /**
     * The conditions as "(a AND b)", or "" when there are none.
     */
    @Override
    public String toSql(List<Object> args) {
        if (conditions.isEmpty()) {
            return "";
        }
        StringBuilder sql = new StringBuilder("(");
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            sql.append(conditions.get(i).toSql(args));
        }
        return sql.append(")").toString();
    }

    /**
     * Query values as SQLite parameters: booleans as 1/0 (how the tables store them), the rest as text,
     * which SQLite compares numerically against INTEGER columns.
     */
    public static String[] toArgs(List<Object> args) {
        String[] result = new String[args.size()];
        for (int i = 0; i < result.length; i++) {
            Object value = args.get(i);
            if (value instanceof Boolean) {
                result[i] = ((Boolean) value) ? "1" : "0";
            } else {
                result[i] = String.valueOf(value);
            }
        }
        return result;
    }
}
