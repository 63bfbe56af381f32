/*
 * Bundles a database, a table name and a row reader so that TableQuery can run over them.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** One table of the rule database, and how one of its rows becomes an object. */
public final class TableAccess<T> {
    public final SQLiteDatabase database;
    public final String table;
    public final RowReader<T> rowReader;

    public TableAccess(SQLiteDatabase database, String table, RowReader<T> rowReader) {
        this.database = database;
        this.table = table;
        this.rowReader = rowReader;
    }

    /**
     * read must only read the cursor's current row: TableQuery moves the cursor itself, so moving
     * it here would skip rows.
     */
    public interface RowReader<T> {
        T read(Cursor cursor);
    }
}
