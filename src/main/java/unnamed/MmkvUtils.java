/*
 * Each id maps to a preferences file named mmkv. plus the id; the static getLong reads the default
 * store.
 */
package unnamed;

import android.content.SharedPreferences;

/** A key-value store in the manner of MMKV, kept in shared preferences (one file per store id). */
public final class MmkvUtils {

    public static final MmkvUtils mmkv = new MmkvUtils("default");

    private final String id;

    public MmkvUtils(String id) {
        this.id = id;
    }

    public static long getLong(String key, long defaultValue) {
        return mmkv.preferences().getLong(key, defaultValue);
    }

    public void encode(String key, long value) {
        // commit writes synchronously before returning, unlike apply.
        preferences().edit().putLong(key, value).commit();
    }

    /**
     * A missing key reads as 0.
     */
    public long decodeLong(String key) {
        return preferences().getLong(key, 0L);
    }

    private SharedPreferences preferences() {
        // Looked up on every call, so MyApp's context must be set before any read or write.
        return MyApp.Holder.INSTANCE.context.getSharedPreferences("mmkv." + id, 0);
    }
}
