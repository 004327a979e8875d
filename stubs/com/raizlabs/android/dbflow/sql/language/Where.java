/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is not served here. Works on
 * Android's own SQLite (android.database.sqlite); only the members the app uses.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the query on SQLite; values are bound as parameters, rows are read by the table's
 * ModelAdapter.loadFromCursor.
 */
public class Where<T> {

    private final String columns;
    private final Class<T> table;
    private final OperatorGroup conditions;

    Where(String columns, Class<T> table, OperatorGroup conditions) {
        this.columns = columns;
        this.table = table;
        this.conditions = conditions;
    }

    private String getQuery(String columns, List<Object> args) {
        StringBuilder condition = new StringBuilder();
        conditions.appendConditionToQuery(condition, args);
        String query = "SELECT " + columns + " FROM " + FlowManager.getModelAdapter(table).getTableName();
        return condition.length() > 0 ? query + " WHERE " + condition : query;
    }

    /**
     * True when at least one row matches.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(getQuery("COUNT(*)", args), args.toArray());
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    //第一行，没有则 null
    public T querySingle() {
        // Reads every matching row, unlike DBFlow, which adds LIMIT 1.
        List<T> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<Object> args = new ArrayList<>();
        FlowCursor cursor = FlowManager.getWritableDatabaseForTable(table).rawQuery(getQuery(columns, args), args.toArray());
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
