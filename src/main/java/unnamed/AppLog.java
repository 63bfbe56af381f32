/*
 * Debug-level logging that checks LogSwitch on every call, so switching it off silences later
 * messages.
 */
package unnamed;

import android.util.Log;

/** The app's log, written while LogSwitch is on. */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String tag, String message) {
        if (LogSwitch.isLogEnabled()) {
            Log.d(tag, message);
        }
    }
}
