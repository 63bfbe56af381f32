/*
 * Maps the current row of a db_item cursor to a rule object.
 */
package unnamed;

import android.database.Cursor;

/** A junk rule: a path under external storage, with the package and junk name it belongs to. */
public class DbItem {
    public String packageName;
    public String garbageName;
    public String path;

    public DbItem(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks a column; the
        // cursor must sit on a row.
        packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
        garbageName = cursor.getString(cursor.getColumnIndexOrThrow("garbageName"));
        path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
    }
}
