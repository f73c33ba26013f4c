/*
 * Builds a select statement through chained calls (where, groupBy, orderBy, limit, offset) that
 * each change the shared StatementSelect and return this, then runs it on the handle. setColumns
 * must run before a query, because the chosen fields form the select list and also decide the
 * bound class and the columns read. Each query method prepares the statement, reads from it, and
 * in a finally block finalizes it and invalidates the handle, even when reading throws.
 */
package unnamed;

import com.tencent.wcdb.chaincall.ChainCall;
import com.tencent.wcdb.core.Handle;
import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.winq.Expression;
import com.tencent.wcdb.winq.OrderingTerm;
import com.tencent.wcdb.winq.StatementSelect;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectQuery<T> extends ChainCall<StatementSelect> {

    /**
     * Null until setColumns runs; queryAll and queryFirst pass it to Field.getBindClass to pick
     * the result class.
     */
    public Field[] columns = null;

    public SelectQuery(@NotNull Handle database, boolean isOrm, boolean isUser) {
        super(database, isOrm, isUser);
        statement = new StatementSelect();
    }

    public List queryAll() {
        return queryAllAs(Field.getBindClass(columns));
    }

    public List queryAllAs(Class className) {
        PreparedStatement stmt = null;
        List result;
        try {
            stmt = prepareStatement();
            result = stmt.getAllObjects(columns, className);
        } finally {
            // stmt stays null if prepareStatement throws, so only a statement that was prepared
            // gets finalized.
            if (stmt != null) {
                stmt.finalizeStatement();
            }
            invalidateHandle();
        }
        return result;
    }

    public Object queryFirst() {
        return queryFirstAs(Field.getBindClass(columns));
    }

    public Object queryFirstAs(Class className) {
        PreparedStatement stmt = null;
        Object result = null;
        try {
            stmt = prepareStatement();
            stmt.step();
            // After one step, isDone being true means no row matched, so null is returned.
            if (!stmt.isDone()) {
                result = stmt.getOneObject(columns, className);
            }
        } finally {
            if (stmt != null) {
                stmt.finalizeStatement();
            }
            invalidateHandle();
        }
        return result;
    }

    public SelectQuery where(Expression condition) {
        statement.where(condition);
        return this;
    }

    public SelectQuery groupBy(String column) {
        statement.groupBy(column);
        return this;
    }

    public SelectQuery orderBy(OrderingTerm ordering) {
        statement.orderBy(ordering);
        return this;
    }

    public SelectQuery limit(long limit) {
        statement.limit(limit);
        return this;
    }

    public SelectQuery offset(long offset) {
        statement.offset(offset);
        return this;
    }

    /**
     * The same array becomes both the select list and the columns later read, so the two stay in
     * step.
     */
    public final SelectQuery setColumns(Field... columns) {
        this.columns = columns;
        statement.select(columns);
        return this;
    }

    /**
     * Every query method goes through this method, so all of them run whatever the chained calls
     * have built up to that point.
     */
    public final PreparedStatement prepareStatement() {
        return handle.preparedWithMainStatement(statement);
    }
}
