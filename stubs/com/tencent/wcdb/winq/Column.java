/*
 * Stand-in for WCDB (com.tencent.wcdb), winq.Column: a named column, from which orderings and
 * conditions are built.
 */
package com.tencent.wcdb.winq;

public class Column {

    private final String name;

    public Column(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The column as a quoted SQL identifier.
     */
    public String getDescription() {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public OrderingTerm order(Order order) {
        return new OrderingTerm(this, order);
    }

    /**
     * column = value (the value bound as a parameter).
     */
    public Expression eq(long value) {
        return new Expression(getDescription() + " = ?", value);
    }
}
