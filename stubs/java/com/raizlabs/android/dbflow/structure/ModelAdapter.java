/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * Base of the committed *_Table adapters: they supply the SQL text and the bindings, this class
 * runs insert, update, save and delete on SQLite.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes one model class's table.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract T newInstance();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    /**
     * Inserts a new row (the key left to SQLite), writes the new id back into the model and returns it;
     * -1 when nothing was inserted.
     */
    public long insert(T model) {
        DatabaseStatement statement = database().compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    /**
     * Writes all columns of the model's row, found by its primary key; true if a row changed.
     */
    boolean update(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<Object> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).toSql(args);
        return database().update(getTableName(), values, where, OperatorGroup.toArgs(args)) > 0;
    }

    /**
     * Updates the row when it exists, else inserts a new one.
     */
    boolean save(T model) {
        if (exists(model, database())) {
            return update(model);
        }
        return insert(model) > -1;
    }

    /**
     * Deletes the model's row; on success the model's key goes back to 0 (not stored).
     */
    public boolean delete(T model) {
        List<Object> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).toSql(args);
        boolean deleted = database().delete(getTableName(), where, OperatorGroup.toArgs(args)) > 0;
        if (deleted) {
            updateAutoIncrement(model, 0);
        }
        return deleted;
    }

    private DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }
}
