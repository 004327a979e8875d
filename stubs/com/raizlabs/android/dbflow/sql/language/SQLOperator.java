/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is not served here. Works on
 * Android's own SQLite (android.database.sqlite); only the members the app uses.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition: appends its SQL with ? in place of values, and its values to args in order.
 */
public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
