/*
 * Stand-in for WCDB (com.tencent.wcdb), core.HandleORMOperation: the object operations of a
 * database (create table; insert, update, select and delete objects). All values are bound as
 * parameters.
 */
package com.tencent.wcdb.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.Column;
import com.tencent.wcdb.winq.Expression;
import com.tencent.wcdb.winq.OrderingTerm;
import com.tencent.wcdb.winq.StatementSelect;

import java.util.List;

/**
 * SQL errors come out as Android's unchecked SQLiteException, whereas WCDB's operations declare
 * its checked WCDBException.
 */
public abstract class HandleORMOperation {

    abstract SQLiteDatabase getSQLiteDatabase();

    public abstract Handle getHandle();

    /**
     * Creates the table of the binding if it does not exist.
     */
    public <T> void createTable(String tableName, TableBinding<T> binding) {
        // Only a missing table is created, whereas WCDB's createTable also adds the binding's
        // columns that an existing table lacks.
        getSQLiteDatabase().execSQL(binding.getBinding().getCreateTableDescription(tableName));
    }

    // ---- select ----

    public <T> List<T> getAllObjects(Field<T>[] fields, String tableName) {
        return select(fields, tableName, null, null, null, null);
    }

    public <T> List<T> getAllObjects(Field<T>[] fields, String tableName, OrderingTerm order, long limit, long offset) {
        return select(fields, tableName, null, order, limit, offset);
    }

    public <T> T getFirstObject(Field<T>[] fields, String tableName) {
        return first(select(fields, tableName, null, null, 1L, null));
    }

    public <T> T getFirstObject(Field<T>[] fields, String tableName, OrderingTerm order) {
        return first(select(fields, tableName, null, order, 1L, null));
    }

    public <T> T getFirstObject(Field<T>[] fields, String tableName, Expression condition, OrderingTerm order) {
        return first(select(fields, tableName, condition, order, 1L, null));
    }

    private static <T> T first(List<T> objects) {
        return objects.isEmpty() ? null : objects.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> select(Field<T>[] fields, String tableName, Expression condition, OrderingTerm order, Long limit, Long offset) {
        StatementSelect select = new StatementSelect().select(fields).from(tableName);
        if (condition != null) {
            select.where(condition);
        }
        if (order != null) {
            select.orderBy(order);
        }
        if (limit != null) {
            select.limit(limit);
        }
        if (offset != null) {
            select.offset(offset);
        }
        Handle handle = getHandle();
        PreparedStatement statement = handle.preparedWithMainStatement(select);
        try {
            return statement.getAllObjects(fields, (Class<T>) Field.getBindClass(fields));
        } finally {
            statement.finalizeStatement();
            handle.invalidate();
        }
    }

    // ---- insert / update ----

    /**
     * Inserts the object's values of the fields; an object without row id gets the new one.
     */
    public <T> void insertObject(T object, Field<T>[] fields, String tableName) {
        TableBinding<T> binding = fields[0].getTableBinding();
        boolean idUnset = binding.isIdUnset(object);
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(quote(tableName)).append("(");
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                sql.append(", ");
                values.append(", ");
            }
            sql.append(fields[i].getDescription());
            values.append("?");
        }
        sql.append(") VALUES(").append(values).append(")");
        PreparedStatement statement = new PreparedStatement(getSQLiteDatabase().compileStatement(sql.toString()));
        try {
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].isAutoIncrement() && idUnset) {
                    statement.bindNull(i + 1);
                } else {
                    binding.bindValue(object, fields[i], i + 1, statement);
                }
            }
            long rowId = statement.getStatement().executeInsert();
            if (idUnset && rowId != -1) {
                binding.setRowId(object, rowId);
            }
        } finally {
            statement.finalizeStatement();
        }
    }

    /**
     * Writes the object's values of the fields into the first `limit` rows in the given order.
     */
    public <T> void updateObject(T object, Field<T>[] fields, String tableName, OrderingTerm order, long limit) {
        TableBinding<T> binding = fields[0].getTableBinding();
        StringBuilder sql = new StringBuilder("UPDATE ").append(quote(tableName)).append(" SET ");
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(fields[i].getDescription()).append(" = ?");
        }
        sql.append(" WHERE rowid IN (SELECT rowid FROM ").append(quote(tableName))
                .append(" ORDER BY ").append(order.getDescription()).append(" LIMIT ?)");
        PreparedStatement statement = new PreparedStatement(getSQLiteDatabase().compileStatement(sql.toString()));
        try {
            for (int i = 0; i < fields.length; i++) {
                binding.bindValue(object, fields[i], i + 1, statement);
            }
            statement.bindInteger(limit, fields.length + 1);
            statement.getStatement().executeUpdateDelete();
        } finally {
            statement.finalizeStatement();
        }
    }

    // ---- delete ----

    public void deleteObjects(String tableName) {
        getSQLiteDatabase().execSQL("DELETE FROM " + quote(tableName));
    }

    public void deleteObjects(String tableName, Expression condition) {
        SQLiteStatement statement = getSQLiteDatabase().compileStatement(
                "DELETE FROM " + quote(tableName) + " WHERE " + condition.getDescription());
        try {
            List<Object> arguments = condition.getArguments();
            for (int i = 0; i < arguments.size(); i++) {
                bind(statement, i + 1, arguments.get(i));
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * Deletes the first `limit` rows in the given order.
     */
    public void deleteObjects(String tableName, OrderingTerm order, long limit) {
        SQLiteStatement statement = getSQLiteDatabase().compileStatement(
                "DELETE FROM " + quote(tableName) + " WHERE rowid IN (SELECT rowid FROM " + quote(tableName)
                        + " ORDER BY " + order.getDescription() + " LIMIT ?)");
        try {
            statement.bindLong(1, limit);
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Number) {
            // Floating-point numbers are bound as their truncated long value, so 2.7 binds as 2,
            // whereas WCDB keeps them as reals.
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            statement.bindString(index, value.toString());
        }
    }

    private static String quote(String name) {
        return new Column(name).getDescription();
    }
}
