/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is not served here. Works on
 * Android's own SQLite (android.database.sqlite); only the members the app uses.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names a database; FlowManager reads it at run time to open the SQLite file.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Database {
    String name();

    int version();
}
