/*
 * SQLite helper for the shipped junk-rule database "garbage_rules.db" at version 1. On first
 * creation it builds both tables, inserts each RULES row into db_item, then fills db_package from
 * the distinct package names in db_item.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the junk rule database, made with the rules the app ships. db_item: a path under external
 * storage, with the package and junk name it belongs to. db_package: the packages the rules know.
 */
public class DbHelper extends SQLiteOpenHelper {

    public static volatile DbHelper instance;

    /** The shipped rules: package, junk name, path. */
    private static final String[][] RULES = {
            {"com.tencent.mm", "微信日志", "/tencent/MicroMsg/xlog"},
            {"com.tencent.mm", "微信更新缓存", "/tencent/MicroMsg/CheckResUpdate"},
            {"com.tencent.mobileqq", "QQ日志", "/tencent/msflogs"},
            {"com.tencent.mobileqq", "QQ图片缓存", "/tencent/MobileQQ/diskcache"},
    };

    public DbHelper() {
        // Uses MyApp's context, which must be set before construction.
        super(MyApp.Holder.INSTANCE.context, "garbage_rules.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE db_item (packageName TEXT, garbageName TEXT, path TEXT)");
        db.execSQL("CREATE TABLE db_package (packageName TEXT)");
        for (String[] rule : RULES) {
            // Each rule's three strings bind, in order, to packageName, garbageName and path.
            db.execSQL("INSERT INTO db_item (packageName, garbageName, path) VALUES (?, ?, ?)", rule);
        }
        // Must run after the inserts; with the four shipped rules it yields two rows, one per
        // package.
        db.execSQL("INSERT INTO db_package (packageName) SELECT DISTINCT packageName FROM db_item");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
