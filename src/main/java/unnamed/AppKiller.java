/*
 * A static helper that kills another package's background processes through the ActivityManager.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class AppKiller {

    private AppKiller() {
    }

    /** Asks the ActivityManager to kill the package's background processes. */
    public static void killApp(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reaches only background processes and needs the KILL_BACKGROUND_PROCESSES permission;
        // foreground processes stay.
        manager.killBackgroundProcesses(packageName);
    }
}
