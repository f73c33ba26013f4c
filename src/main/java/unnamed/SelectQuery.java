package unnamed;

import com.tencent.wcdb.core.Handle;
import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.winq.Expression;
import com.tencent.wcdb.winq.OrderingTerm;
import com.tencent.wcdb.winq.StatementSelect;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectQuery<T> extends BaseQuery<StatementSelect> {

    public Column[] columns = null;

    public SelectQuery(@NotNull Handle database, boolean isOrm, boolean isUser) {
        super(database, isOrm, isUser);
        query = new StatementSelect();
    }

    public List queryAll() {
        return queryAllAs(Column.getBindClass(columns));
    }

    public List queryAllAs(Class className) {
        PreparedStatement stmt = null;
        List result;
        try {
            stmt = prepareStatement();
            result = stmt.O(columns, className);
        } finally {
            if (stmt != null) {
                stmt.N();
            }
            close();
        }
        return result;
    }

    public Object queryFirst() {
        return queryFirstAs(Column.getBindClass(columns));
    }

    public Object queryFirstAs(Class className) {
        PreparedStatement stmt = null;
        Object result = null;
        try {
            stmt = prepareStatement();
            stmt.d0();
            if (!stmt.W()) {
                result = stmt.R(columns, className);
            }
        } finally {
            if (stmt != null) {
                stmt.N();
            }
            close();
        }
        return result;
    }

    public SelectQuery where(Expression condition) {
        query.N(condition);
        return this;
    }

    public SelectQuery groupBy(String column) {
        query.s(column);
        return this;
    }

    public SelectQuery orderBy(OrderingTerm ordering) {
        query.C(ordering);
        return this;
    }

    public SelectQuery limit(long limit) {
        query.v(limit);
        return this;
    }

    public SelectQuery offset(long offset) {
        query.w(offset);
        return this;
    }

    public final SelectQuery setColumns(Column... columns) {
        this.columns = columns;
        query.M(columns);
        return this;
    }

    public final PreparedStatement prepareStatement() {
        return database.E0(query);
    }
}
