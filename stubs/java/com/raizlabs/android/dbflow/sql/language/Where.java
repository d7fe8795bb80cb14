/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * The conditions, order and limit of a SELECT, and running it on SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A complete SELECT; values are bound as parameters and rows are loaded through the table's adapter.
 */
public class Where<T> {

    private final String columns;
    private final Class<T> table;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> orders = new ArrayList<>();
    private int limit = -1;

    Where(String columns, Class<T> table) {
        this.columns = columns;
        this.table = table;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orders.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    /**
     * All matching rows (an ArrayList, possibly empty).
     */
    public List<T> queryList() {
        ArrayList<T> list = new ArrayList<>();
        ModelAdapter<T> adapter = adapter();
        Cursor cursor = query(adapter.getTableName(), limit, database());
        try {
            while (cursor.moveToNext()) {
                list.add(load(adapter, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The first matching row, or null.
     */
    public T querySingle() {
        ModelAdapter<T> adapter = adapter();
        Cursor cursor = query(adapter.getTableName(), 1, database());
        try {
            return cursor.moveToFirst() ? load(adapter, cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * True when the query finds a row; a COUNT query must count more than 0.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        Cursor cursor = query(adapter().getTableName(), limit, wrapper);
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !columns.startsWith("COUNT(") || cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private Cursor query(String tableName, int rows, DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ").append(tableName);
        String where = conditions.toSql(args);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (!orders.isEmpty()) {
            sql.append(" ORDER BY ").append(android.text.TextUtils.join(",", orders));
        }
        if (rows > -1) {
            sql.append(" LIMIT ").append(rows);
        }
        // The values go to SQLite as bound arguments here, while DBFlow 4 writes them into the SQL
        // text as escaped literals.
        return wrapper.rawQuery(sql.toString(), OperatorGroup.toArgs(args));
    }

    private T load(ModelAdapter<T> adapter, Cursor cursor) {
        T model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        return model;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }
}
