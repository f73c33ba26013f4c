/*
 * Stand-in for WCDB (com.tencent.wcdb), winq.Expression: an SQL condition with its values, which
 * are bound as parameters.
 */
package com.tencent.wcdb.winq;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Expression {

    private final String sql;
    private final List<Object> arguments;

    Expression(String sql, Object... arguments) {
        this.sql = sql;
        this.arguments = Collections.unmodifiableList(Arrays.asList(arguments));
    }

    public String getDescription() {
        return sql;
    }

    public List<Object> getArguments() {
        return arguments;
    }
}
