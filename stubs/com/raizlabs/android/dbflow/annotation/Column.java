/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is not served here. Works on
 * Android's own SQLite (android.database.sqlite); only the members the app uses.
 * The columns themselves are described by the model's <Model>_Table adapter.
 */
package com.raizlabs.android.dbflow.annotation;

public @interface Column {
}
