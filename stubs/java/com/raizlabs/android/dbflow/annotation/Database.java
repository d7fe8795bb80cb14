/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * Marks the database class; FlowManager opens "<name>.db" at the given version.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Name and schema version of a SQLite database that tables name with {@link Table#database()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {
    String name();

    int version();
}
