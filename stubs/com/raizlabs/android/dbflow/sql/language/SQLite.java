/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is not served here. Works on
 * Android's own SQLite (android.database.sqlite); only the members the app uses.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * Starts a query: SQLite.select().from(Model.class).where(...).querySingle().
 */
public class SQLite {

    //SELECT *
    public static Select select() {
        return new Select("*");
    }

    //SELECT COUNT(*)
    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
