/*
 * Declares the DBFlow database, named by NAME at schema VERSION, that the Userdb table belongs to.
 */
package com.calrino.factory.data.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDb.NAME,version = AppDb.VERSION)
public class AppDb {
    public static final String NAME="AppDatabase";
    public static final int VERSION=1;
}
