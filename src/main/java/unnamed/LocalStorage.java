/*
 * Wraps one private shared-preferences file with typed getters and setters; writes use apply, so
 * they return before the data reaches disk.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named shared-preferences file. Each value type is kept under its own key prefix, so a key read as one type never
 * meets a value written as another.
 */
public class LocalStorage {

    private final SharedPreferences preferences;

    public LocalStorage(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing string reads as null.
        return preferences.getString("string:" + key, null);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean("boolean:" + key, defaultValue);
    }

    public int getInt(String key) {
        // A missing int reads as 0, the same as a stored 0.
        return preferences.getInt("int:" + key, 0);
    }

    public void putString(String key, String value) {
        preferences.edit().putString("string:" + key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean("boolean:" + key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt("int:" + key, value).apply();
    }

    public boolean contains(String key) {
        // True if the key was stored under any of the three types.
        return preferences.contains("string:" + key) || preferences.contains("boolean:" + key)
                || preferences.contains("int:" + key);
    }
}
