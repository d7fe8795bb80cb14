/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * Finds a model's committed <Model>_Table adapter by name, opens the database named by the model's
 * @Table(database = ...) class (its @Database name and version) and creates the table on first use.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the database layer: init once with the application context, then look up adapters.
 */
public class FlowManager {

    private static Context context;
    private static final DatabaseHolder holder = new DatabaseHolder();
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    /**
     * A new application context (a new process, or a new test) closes the databases opened for the old one.
     */
    public static synchronized void init(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app != context) {
            for (DatabaseDefinition database : databases.values()) {
                database.close();
            }
            databases.clear();
            adapters.clear();
        }
        context = app;
    }

    /**
     * The adapter of a model class; its table exists once this returns.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            DatabaseDefinition database = getDatabaseForTable(modelClass);
            try {
                Class<?> adapterClass = Class.forName(modelClass.getName() + "_Table");
                adapter = (ModelAdapter<T>) adapterClass
                        .getConstructor(DatabaseHolder.class, DatabaseDefinition.class)
                        .newInstance(holder, database);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No table adapter for " + modelClass.getName(), e);
            }
            database.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(modelClass, adapter);
        }
        return adapter;
    }

    /**
     * The database that holds the table of the given model class.
     */
    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> modelClass) {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) has not been called");
        }
        Table table = modelClass.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(modelClass.getName() + " is not a @Table");
        }
        Class<?> databaseClass = table.database();
        DatabaseDefinition database = databases.get(databaseClass);
        if (database == null) {
            Database info = databaseClass.getAnnotation(Database.class);
            String name = info != null ? info.name() : databaseClass.getSimpleName();
            int version = info != null ? info.version() : 1;
            database = new DatabaseDefinition(context, name, version);
            databases.put(databaseClass, database);
        }
        return database;
    }
}
