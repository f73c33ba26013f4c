/*
 * Stand-in for WCDB (com.tencent.wcdb), core.Database: a database file, run by Android's SQLite.
 */
package com.tencent.wcdb.core;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class Database extends HandleORMOperation {

    private final SQLiteDatabase database;

    /**
     * Opens (creating if needed) the database file at path.
     */
    public Database(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        database = SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    @Override
    SQLiteDatabase getSQLiteDatabase() {
        return database;
    }

    @Override
    public Handle getHandle() {
        return new Handle(database);
    }
}
