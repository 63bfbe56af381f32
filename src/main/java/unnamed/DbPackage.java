/*
 * Maps the current row of a db_package cursor; the column must exist, or getColumnIndexOrThrow
 * throws.
 */
package unnamed;

import android.database.Cursor;

/** A package the junk rules know. */
public class DbPackage {
    public String packageName;

    public DbPackage(Cursor cursor) {
        packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
    }
}
