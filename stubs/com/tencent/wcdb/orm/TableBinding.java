/*
 * Stand-in for WCDB (com.tencent.wcdb), orm.TableBinding: how the objects of a model class are
 * written to and read from the columns of its table (the generated table class implements it).
 */
package com.tencent.wcdb.orm;

import com.tencent.wcdb.core.PreparedStatement;

public interface TableBinding<T> {

    Class<T> getModelClass();

    Binding getBinding();

    /**
     * Binds the object's value of the field to the statement's parameter at index (from 1).
     */
    void bindValue(T object, Field<T> field, int index, PreparedStatement statement);

    /**
     * Makes an object from the current row; column i of the row holds fields[i].
     */
    T readRow(Field<T>[] fields, PreparedStatement statement, Class modelClass)
            throws IllegalAccessException, InstantiationException;

    /**
     * Whether the object has no row id yet (it gets one when inserted).
     */
    boolean isIdUnset(T object);

    void setRowId(T object, long rowId);
}
