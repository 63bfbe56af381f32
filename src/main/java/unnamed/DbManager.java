/*
 * Lazy-holder singleton that opens readable sessions.
 */
package unnamed;

/** Hands out sessions on the rule database of DbHelper.instance. */
public final class DbManager {

    public DbSession getSession() {
        // DbHelper.instance must already be set, or this throws NullPointerException.
        return new DbSession(DbHelper.instance.getReadableDatabase());
    }

    public static final class Holder {
        public static final DbManager INSTANCE = new DbManager();
    }
}
