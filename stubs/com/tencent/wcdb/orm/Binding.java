/*
 * Stand-in for WCDB (com.tencent.wcdb), orm.Binding: the column definitions of an ORM table.
 */
package com.tencent.wcdb.orm;

import com.tencent.wcdb.winq.Column;
import com.tencent.wcdb.winq.ColumnDef;

import java.util.ArrayList;
import java.util.List;

public class Binding {

    private final List<ColumnDef> columnDefs = new ArrayList<>();

    public Binding addColumnDef(ColumnDef columnDef) {
        columnDefs.add(columnDef);
        return this;
    }

    /**
     * CREATE TABLE IF NOT EXISTS for the given table name.
     */
    public String getCreateTableDescription(String tableName) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(new Column(tableName).getDescription()).append("(");
        for (int i = 0; i < columnDefs.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columnDefs.get(i).getDescription());
        }
        return sql.append(")").toString();
    }
}
