/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * A column whose stored type (T, e.g. byte[]) differs from the model's type (V, e.g. Blob).
 */
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column stored as T and read into the model as V.
 */
public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
