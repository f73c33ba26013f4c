/*
 * Stand-in for WCDB (com.tencent.wcdb), winq.ColumnConstraint: constraints of a column
 * definition.
 */
package com.tencent.wcdb.winq;

public class ColumnConstraint {

    private boolean primaryKey;
    private boolean autoIncrement;

    public ColumnConstraint primaryKey() {
        this.primaryKey = true;
        return this;
    }

    /**
     * With primaryKey(): rows get increasing ids that are never reused.
     */
    public ColumnConstraint autoIncrement() {
        this.autoIncrement = true;
        return this;
    }

    public String getDescription() {
        StringBuilder sql = new StringBuilder();
        if (primaryKey) {
            sql.append("PRIMARY KEY");
            if (autoIncrement) {
                sql.append(" AUTOINCREMENT");
            }
        }
        return sql.toString();
    }
}
