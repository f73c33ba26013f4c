/*
 * Stand-in for WCDB (com.tencent.wcdb), orm.Field: a column of an ORM table, bound to the table
 * binding of its model class.
 */
package com.tencent.wcdb.orm;

import com.tencent.wcdb.winq.Column;

public class Field<T> extends Column {

    private final TableBinding<T> binding;
    private final int index;
    private final boolean autoIncrement;
    private final boolean primaryKey;

    /**
     * @param index the field's number in its binding (from 1)
     */
    public Field(String name, TableBinding<T> binding, int index, boolean isAutoIncrement, boolean isPrimaryKey) {
        super(name);
        this.binding = binding;
        this.index = index;
        this.autoIncrement = isAutoIncrement;
        this.primaryKey = isPrimaryKey;
    }

    public int getIndex() {
        return index;
    }

    public TableBinding<T> getTableBinding() {
        return binding;
    }

    public boolean isAutoIncrement() {
        return autoIncrement;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    /**
     * The model class the fields belong to.
     */
    public static Class getBindClass(Field[] fields) {
        return fields[0].getTableBinding().getModelClass();
    }
}
