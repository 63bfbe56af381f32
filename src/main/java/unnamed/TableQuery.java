/*
 * Wraps a TableAccess and turns a full-table query into a list, calling the table's RowReader once
 * per row.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Reads every row of a table, in the order of one column when orderBy is set. */
public final class TableQuery<T> {
    private final TableAccess<T> table;
    private String orderColumn;

    public TableQuery(TableAccess<T> table) {
        this.table = table;
    }

    /**
     * Returns this for chaining; a later call replaces the column, and null means no ORDER BY.
     */
    public TableQuery<T> orderBy(String column) {
        orderColumn = column;
        return this;
    }

    public List<T> list() {
        List<T> rows = new ArrayList<>();
        // A null projection selects every column and a null selection every row;
        // try-with-resources closes the cursor even if read throws. An empty table gives an empty
        // list.
        try (Cursor cursor = table.database.query(table.table, null, null, null, null, null, orderColumn)) {
            while (cursor.moveToNext()) {
                rows.add(table.rowReader.read(cursor));
            }
        }
        return rows;
    }
}
