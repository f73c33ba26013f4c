/*
 * Stand-in for WCDB (com.tencent.wcdb), core.PreparedStatement: either a write statement whose
 * parameters are bound (bind*, from 1), or the rows of a query, stepped through and read by
 * column (get*, from 0).
 */
package com.tencent.wcdb.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.winq.ColumnType;

import java.util.ArrayList;
import java.util.List;

public class PreparedStatement {

    private final SQLiteStatement statement;
    private final Cursor cursor;

    PreparedStatement(SQLiteStatement statement) {
        this.statement = statement;
        this.cursor = null;
    }

    PreparedStatement(Cursor cursor) {
        this.statement = null;
        this.cursor = cursor;
    }

    SQLiteStatement getStatement() {
        return statement;
    }

    // ---- parameters ----

    public void bindInteger(long value, int index) {
        statement.bindLong(index, value);
    }

    public void bindText(String value, int index) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    // ---- rows ----

    /**
     * Moves to the next row.
     */
    public void step() {
        cursor.moveToNext();
    }

    /**
     * Whether there is no (more) row.
     */
    public boolean isDone() {
        return cursor.isAfterLast() || cursor.getCount() == 0;
    }

    public int getInt(int index) {
        return cursor.getInt(index);
    }

    public long getLong(int index) {
        return cursor.getLong(index);
    }

    public String getText(int index) {
        return cursor.getString(index);
    }

    public ColumnType getColumnType(int index) {
        switch (cursor.getType(index)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return ColumnType.Integer;
            case Cursor.FIELD_TYPE_FLOAT:
                return ColumnType.Float;
            case Cursor.FIELD_TYPE_STRING:
                return ColumnType.Text;
            case Cursor.FIELD_TYPE_BLOB:
                return ColumnType.BLOB;
            default:
                return ColumnType.Null;
        }
    }

    /**
     * The object of the current row.
     */
    @SuppressWarnings("unchecked")
    public <T> T getOneObject(Field<T>[] fields, Class<T> cls) {
        try {
            return fields[0].getTableBinding().readRow(fields, this, cls);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException("cannot make " + cls.getName(), e);
        }
    }

    /**
     * The objects of all remaining rows.
     */
    public <T> List<T> getAllObjects(Field<T>[] fields, Class<T> cls) {
        List<T> objects = new ArrayList<>();
        while (cursor.moveToNext()) {
            objects.add(getOneObject(fields, cls));
        }
        return objects;
    }

    /**
     * Releases the statement or the rows.
     */
    public void finalizeStatement() {
        if (cursor != null) {
            cursor.close();
        }
        if (statement != null) {
            statement.close();
        }
    }
}
