/*
 * Maps ChatHistoryEntity onto a WCDB table of five columns. The static block creates one Field per
 * column with indexes 1 to 5 and registers each column definition in the shared Binding. bindValue
 * and readRow both switch on a Field's index, so writing a bean into a statement and rebuilding it
 * from a result row use the same column numbering. isIdUnset treats a msgId of 0 as unset, and
 * setRowId stores a row id into msgId.
 */
package unnamed;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.orm.TableBinding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

public class MessageTable implements TableBinding<ChatHistoryEntity> {
    /**
     * Collects the column definitions that the static block adds. The same object is returned by
     * every getBinding call.
     */
    public static final Binding binding = new Binding();

    /**
     * Must be declared before the static block: static initializers run in text order, so when the
     * Fields are built this reference is already non-null.
     */
    public static final MessageTable instance = new MessageTable();

    public static final Field msgIdColumn;
    public static final Field contentColumn;
    public static final Field sessionIdColumn;
    public static final Field msgTypeColumn;
    public static final Field timestampColumn;

    @Override
    public Class getModelClass() {
        return ChatHistoryEntity.class;
    }

    @Override
    public Binding getBinding() {
        return binding;
    }

    @Override
    public void bindValue(ChatHistoryEntity bean, Field column, int index, PreparedStatement statement) {
        // Cases 1 to 5 match the indexes given in the static block. A Field with any other index
        // binds nothing to the placeholder at index.
        switch (column.getIndex()) {
        case 1:
            statement.bindInteger(bean.msgId, index);
            break;
        case 2:
            String content = bean.content;
            // A null content is bound as NULL instead of as text.
            if (content != null) {
                statement.bindText(content, index);
            } else {
                statement.bindNull(index);
            }
            break;
        case 3:
            statement.bindInteger(bean.sessionId, index);
            break;
        case 4:
            statement.bindInteger(bean.msgType, index);
            break;
        case 5:
            statement.bindInteger(bean.timestamp, index);
            break;
        }
    }

    @Override
    public ChatHistoryEntity readRow(Field[] columns, PreparedStatement statement, Class modelClass)
        throws IllegalAccessException, InstantiationException {
        // Reflection needs an accessible no-argument constructor on the model class; otherwise it
        // throws one of the two declared exceptions.
        ChatHistoryEntity bean = (ChatHistoryEntity) modelClass.newInstance();
        // index is the column's position in the result row, which is independent of the Field's
        // own index. For columns {timestampColumn, msgIdColumn}, position 0 goes through case 5
        // into timestamp, and position 1 through case 1 into msgId.
        int index = 0;
        for (Field column : columns) {
            switch (column.getIndex()) {
            case 1:
                bean.msgId = statement.getInt(index);
                break;
            case 2:
                // On a NULL column content is not assigned, so it keeps whatever value the new
                // instance started with.
                if (statement.getColumnType(index) != ColumnType.Null) {
                    bean.content = statement.getText(index);
                }
                break;
            case 3:
                bean.sessionId = statement.getLong(index);
                break;
            case 4:
                bean.msgType = statement.getInt(index);
                break;
            case 5:
                bean.timestamp = statement.getLong(index);
                break;
            }
            index += 1;
        }
        return bean;
    }

    @Override
    public boolean isIdUnset(ChatHistoryEntity bean) {
        // 0 counts as no id yet, so a bean built with msgId 0 is treated as new. The key column is
        // declared primary key with autoincrement below.
        return bean.msgId == 0;
    }

    @Override
    public void setRowId(ChatHistoryEntity bean, long rowId) {
        bean.msgId = (int) rowId;
    }

    /**
     * Builds a new array on each call, in index order 1 to 5.
     */
    public static Field[] getColumns() {
        return new Field[] {msgIdColumn, contentColumn, sessionIdColumn, msgTypeColumn, timestampColumn};
    }

    static {
        // Index 1 is the one that bindValue and readRow map to msgId. Every index given here must
        // keep matching those switch cases.
        msgIdColumn = new Field<>("msgId", instance, 1, true, true);
        ColumnDef msgIdDef = new ColumnDef(msgIdColumn, ColumnType.Integer);
        // Makes msgId an autoincrementing primary key, which is the column whose value isIdUnset
        // and setRowId read and write.
        msgIdDef.constraint(new ColumnConstraint().primaryKey().autoIncrement());
        binding.addColumnDef(msgIdDef);
        contentColumn = new Field<>("content", instance, 2, false, false);
        binding.addColumnDef(new ColumnDef(contentColumn, ColumnType.Text));
        sessionIdColumn = new Field<>("sessionId", instance, 3, false, false);
        binding.addColumnDef(new ColumnDef(sessionIdColumn, ColumnType.Integer));
        msgTypeColumn = new Field<>("msgType", instance, 4, false, false);
        binding.addColumnDef(new ColumnDef(msgTypeColumn, ColumnType.Integer));
        timestampColumn = new Field<>("timestamp", instance, 5, false, false);
        binding.addColumnDef(new ColumnDef(timestampColumn, ColumnType.Integer));
    }
}
