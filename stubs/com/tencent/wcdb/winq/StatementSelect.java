/*
 * Stand-in for WCDB (com.tencent.wcdb), winq.StatementSelect: a SELECT built step by step; the
 * values of its conditions and limits are bound as parameters.
 */
package com.tencent.wcdb.winq;

import java.util.ArrayList;
import java.util.List;

public class StatementSelect {

    private final List<String> resultColumns = new ArrayList<>();
    private String table;
    private Expression condition;
    private final List<String> groups = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private Long limit;
    private Long offset;

    public StatementSelect select(Column... columns) {
        resultColumns.clear();
        for (Column column : columns) {
            resultColumns.add(column.getDescription());
        }
        return this;
    }

    public StatementSelect from(String tableName) {
        this.table = tableName;
        return this;
    }

    public StatementSelect where(Expression condition) {
        this.condition = condition;
        return this;
    }

    public StatementSelect groupBy(String column) {
        groups.add(new Column(column).getDescription());
        return this;
    }

    public StatementSelect orderBy(OrderingTerm... orders) {
        for (OrderingTerm order : orders) {
            this.orders.add(order.getDescription());
        }
        return this;
    }

    public StatementSelect limit(long limit) {
        this.limit = limit;
        return this;
    }

    public StatementSelect offset(long offset) {
        this.offset = offset;
        return this;
    }

    public String getDescription() {
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append(resultColumns.isEmpty() ? "*" : String.join(", ", resultColumns));
        if (table != null) {
            sql.append(" FROM ").append(new Column(table).getDescription());
        }
        if (condition != null) {
            sql.append(" WHERE ").append(condition.getDescription());
        }
        if (!groups.isEmpty()) {
            sql.append(" GROUP BY ").append(String.join(", ", groups));
        }
        if (!orders.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orders));
        }
        if (limit != null || offset != null) {
            sql.append(" LIMIT ?");
            if (offset != null) {
                sql.append(" OFFSET ?");
            }
        }
        return sql.toString();
    }

    /**
     * The parameter values, in the order of the ? of getDescription().
     */
    public List<Object> getArguments() {
        List<Object> arguments = new ArrayList<>();
        if (condition != null) {
            arguments.addAll(condition.getArguments());
        }
        if (limit != null || offset != null) {
            arguments.add(limit != null ? limit : -1L);
            if (offset != null) {
                arguments.add(offset);
            }
        }
        return arguments;
    }
}
