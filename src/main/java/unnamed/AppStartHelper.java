/*
 * Records each start in the app_start preferences: count grows by one and last holds the time in
 * milliseconds.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

/** Counts the app's starts and keeps the time of the last one. */
public final class AppStartHelper {

    private AppStartHelper() {
    }

    public static void start(Application application) {
        SharedPreferences preferences = application.getSharedPreferences("app_start", 0);
        // apply writes asynchronously; a first start reads count 0 and stores 1.
        preferences.edit()
                .putInt("count", preferences.getInt("count", 0) + 1)
                .putLong("last", System.currentTimeMillis())
                .apply();
    }
}
