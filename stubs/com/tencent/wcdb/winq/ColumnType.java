/*
 * Stand-in for WCDB (com.tencent.wcdb), winq.ColumnType: SQLite storage types.
 */
package com.tencent.wcdb.winq;

public enum ColumnType {
    Null("NULL"), Integer("INTEGER"), Float("REAL"), Text("TEXT"), BLOB("BLOB");

    final String sql;

    ColumnType(String sql) {
        this.sql = sql;
    }
}
