/*
 * Reads the Android log level for the AdLoader tag, so debug logging can be switched on from
 * outside the app.
 */
package unnamed;

import android.util.Log;

/** Whether the ad loaders' debug log is on. */
public final class LogConfig {

    private LogConfig() {
    }

    public static boolean isLogEnabled() {
        return Log.isLoggable("AdLoader", Log.DEBUG);
    }
}
