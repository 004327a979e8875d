/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which is not served here. Works on
 * Android's own SQLite (android.database.sqlite); only the members the app uses.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * One database, named by the @Database(name, version) of its class; the file is <name>.db.
 */
public class DatabaseDefinition {

    private final SQLiteOpenHelper helper;
    private DatabaseWrapper database;

    DatabaseDefinition(Context context, Class<?> databaseClass) {
        Database annotation = databaseClass.getAnnotation(Database.class);
        helper = new SQLiteOpenHelper(context, annotation.name() + ".db", null, annotation.version()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // 表由 FlowManager 在第一次用到时按 ModelAdapter 的建表语句创建
            }

            // Upgrades run nothing here, unlike DBFlow, which runs the database's registered
            // migrations on upgrade.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // 没有迁移
            }
        };
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            database = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }
}
