/*
 * Stand-in for WCDB (com.tencent.wcdb), winq.OrderingTerm: a column with its sort direction.
 */
package com.tencent.wcdb.winq;

public class OrderingTerm {

    private final Column column;
    private final Order order;

    OrderingTerm(Column column, Order order) {
        this.column = column;
        this.order = order;
    }

    public String getDescription() {
        return column.getDescription() + (order == Order.Desc ? " DESC" : " ASC");
    }
}
