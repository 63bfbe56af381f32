package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the junk rule database. The schema is made here and holds no rows: rules are data the app
 * is given. db_item: a path under external storage, with the package and junk name it belongs to.
 * db_package: the packages the rules know.
 */
public class DbHelper extends SQLiteOpenHelper {

    public static volatile DbHelper instance;

    public DbHelper() {
        super(MyApp.Holder.INSTANCE.context, "garbage_rules.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE db_item (packageName TEXT, garbageName TEXT, path TEXT)");
        db.execSQL("CREATE TABLE db_package (packageName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
