/*
 * Stand-in for WCDB (com.tencent.wcdb), winq.ColumnDef: a column of a CREATE TABLE.
 */
package com.tencent.wcdb.winq;

public class ColumnDef {

    private final Column column;
    private final ColumnType type;
    private ColumnConstraint constraint;

    public ColumnDef(Column column, ColumnType type) {
        this.column = column;
        this.type = type;
    }

    public ColumnDef constraint(ColumnConstraint constraint) {
        this.constraint = constraint;
        return this;
    }

    public String getDescription() {
        String sql = column.getDescription() + " " + type.sql;
        if (constraint != null && !constraint.getDescription().isEmpty()) {
            sql += " " + constraint.getDescription();
        }
        return sql;
    }
}
