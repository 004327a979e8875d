/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is not served here. Works on
 * Android's own SQLite (android.database.sqlite); only the members the app uses.
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Wraps a name in backticks unless it already is: "phone" and "`phone`" both give "`phone`".
     */
    public static String quoteIfNeeded(String name) {
        // A null name throws here, unlike DBFlow, which returns it.
        if (name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + name + "`";
    }
}
