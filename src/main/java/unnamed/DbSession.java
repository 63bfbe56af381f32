/*
 * Wraps an open database and maps an entity class to a TableAccess for its table and row
 * constructor.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The tables of an open rule database. */
public final class DbSession {
    public final SQLiteDatabase database;

    public DbSession(SQLiteDatabase database) {
        this.database = database;
    }

    @SuppressWarnings("unchecked")
    public <T> TableAccess<T> getTable(Class<T> type) {
        // Identity comparison: subclasses of DbItem or DbPackage aren't matched and fall through
        // to the exception.
        if (type == DbItem.class) {
            // The unchecked cast holds because type equals DbItem.class on this branch.
            return (TableAccess<T>) new TableAccess<DbItem>(database, "db_item", DbItem::new);
        }
        if (type == DbPackage.class) {
            return (TableAccess<T>) new TableAccess<DbPackage>(database, "db_package", DbPackage::new);
        }
        throw new IllegalArgumentException("No table for " + type.getName());
    }
}
