package unnamed;

import com.tencent.wcdb.core.PreparedStatement;
import com.tencent.wcdb.orm.Binding;
import com.tencent.wcdb.winq.ColumnConstraint;
import com.tencent.wcdb.winq.ColumnDef;
import com.tencent.wcdb.winq.ColumnType;

public class MessageTable implements RowBinding<ChatHistoryEntity> {
    public static final Binding binding = new Binding();

    /**
     * Static fields start up in text order. So binding and instance already exist when the static
     * block builds columns that refer to them.
     */
    public static final MessageTable instance = new MessageTable();

    public static final BoundField msgIdColumn;
    public static final BoundField contentColumn;
    public static final BoundField sessionIdColumn;
    public static final BoundField msgTypeColumn;
    public static final BoundField timestampColumn;

    @Override
    public Class getModelClass() {
        return ChatHistoryEntity.class;
    }

    @Override
    public Binding getBinding() {
        return binding;
    }

    @Override
    public void bindValue(ChatHistoryEntity bean, BoundField column, int index, PreparedStatement model) {
        switch (column.getIndex()) {
        case 1:
            model.o(bean.msgId, index);
            break;
        case 2:
            String content = bean.content;
            // A null content goes to r instead of w.
            if (content != null) {
                model.w(content, index);
            } else {
                model.r(index);
            }
            break;
        case 3:
            model.q(bean.sessionId, index);
            break;
        case 4:
            model.o(bean.msgType, index);
            break;
        case 5:
            model.q(bean.timestamp, index);
            break;
        }
    }

    @Override
    public ChatHistoryEntity readRow(BoundField[] columns, PreparedStatement statement, Class modelClass)
        throws IllegalAccessException, InstantiationException {
        ChatHistoryEntity bean = (ChatHistoryEntity) modelClass.newInstance();
        // index is the position in columns, not the column number. So a subset or reordering reads
        // correctly. With {timestampColumn, msgIdColumn}, timestamp comes from position 0 and
        // msgId from position 1.
        int index = 0;
        for (BoundField column : columns) {
            switch (column.getIndex()) {
            case 1:
                bean.msgId = statement.getInt(index);
                break;
            case 2:
                // On a null value, content keeps whatever the new instance holds.
                if (statement.Q(index) != ColumnType.Null) {
                    bean.content = statement.V(index);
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
        return bean.msgId == 0;
    }

    @Override
    public void setRowId(ChatHistoryEntity bean, long rowId) {
        bean.msgId = (int) rowId;
    }

    public static BoundField[] getColumns() {
        // Each call builds a new array in column number order, 1 to 5.
        BoundField[] columns = new BoundField[] {msgIdColumn, contentColumn, sessionIdColumn, msgTypeColumn, timestampColumn};
        return columns;
    }

    static {
        msgIdColumn = new BoundField<>("msgId", instance, 1, true, true);
        ColumnDef msgIdDef = new ColumnDef(msgIdColumn, ColumnType.Integer);
        msgIdDef.r(new ColumnConstraint().s().r());
        binding.e(msgIdDef);
        contentColumn = new BoundField<>("content", instance, 2, false, false);
        binding.e(new ColumnDef(contentColumn, ColumnType.Text));
        sessionIdColumn = new BoundField<>("sessionId", instance, 3, false, false);
        binding.e(new ColumnDef(sessionIdColumn, ColumnType.Integer));
        msgTypeColumn = new BoundField<>("msgType", instance, 4, false, false);
        binding.e(new ColumnDef(msgTypeColumn, ColumnType.Integer));
        timestampColumn = new BoundField<>("timestamp", instance, 5, false, false);
        binding.e(new ColumnDef(timestampColumn, ColumnType.Integer));
    }
}
