/*
 * Persists the startup config with its save time, and the unload config, in the private
 * "startup_config" preferences, and mirrors both in volatile statics so reads need no disk access.
 * load() must run to fill the mirrors from disk. save and saveUnload write synchronously with
 * commit() before updating the mirrors, so a cached value is always already stored.
 */
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the last startup config with the time it came, and the last unload config, in shared preferences. */
public final class StartupConfigStore {

    private static volatile Config cachedConfig;
    private static volatile JSONObject unloadConfig;

    private StartupConfigStore() {
    }

    public static void load() {
        SharedPreferences preferences = preferences();
        // Cleared first so a key missing from preferences reads as null rather than as a value
        // left from an earlier load.
        cachedConfig = null;
        unloadConfig = null;
        try {
            if (preferences.contains("config")) {
                cachedConfig = new Config(new JSONObject(preferences.getString("config", "{}")),
                        preferences.getLong("time", 0L));
            }
            if (preferences.contains("unload")) {
                unloadConfig = new JSONObject(preferences.getString("unload", "{}"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static Config getCachedConfig() {
        return cachedConfig;
    }

    public static void save(JSONObject data) {
        // Epoch milliseconds, read once so the stored time and the cached Config agree.
        Config config = new Config(data, System.currentTimeMillis());
        preferences().edit().putString("config", data.toString()).putLong("time", config.timestamp).commit();
        cachedConfig = config;
    }

    /** Once an unload config has come, its requests are spaced out. */
    public static boolean isUnloadEnabled() {
        return unloadConfig != null;
    }

    public static void saveUnload(JSONObject data) {
        preferences().edit().putString("unload", data.toString()).commit();
        unloadConfig = data;
    }

    private static SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE; MyApp's context must be set before any method here runs.
        return MyApp.Holder.INSTANCE.context.getSharedPreferences("startup_config", 0);
    }

    public static final class Config {
        public final JSONObject data;
        public final long timestamp;

        public Config(JSONObject data, long timestamp) {
            this.data = data;
            this.timestamp = timestamp;
        }
    }
}
