/*
 * Stand-in for WCDB (com.tencent.wcdb), core.Handle: one use of the database's connection, until
 * invalidated.
 */
package com.tencent.wcdb.core;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.wcdb.winq.StatementSelect;

import java.util.List;

public class Handle {

    private final SQLiteDatabase database;
    private boolean valid = true;

    Handle(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Runs the SELECT; the result rows are read through the returned statement.
     */
    public PreparedStatement preparedWithMainStatement(StatementSelect statement) {
        if (!valid) {
            throw new IllegalStateException("handle invalidated");
        }
        List<Object> arguments = statement.getArguments();
        String[] args = new String[arguments.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(arguments.get(i));
        }
        return new PreparedStatement(database.rawQuery(statement.getDescription(), args));
    }

    /**
     * Ends this use of the connection.
     */
    public void invalidate() {
        valid = false;
    }
}
