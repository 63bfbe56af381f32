/*
 * A singleton holding a foreground flag that the process start and stop callbacks flip.
 */
package unnamed;

/** Knows whether the app's process is in the foreground, from the process lifecycle. */
public final class AppLifecycleMonitor {

    public static boolean registered;
    private static final AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor();

    /**
     * Volatile, so a read on any thread sees the latest callback's value.
     */
    public volatile boolean foreground;

    public static AppLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public void onProcessStart() {
        foreground = true;
    }

    public void onProcessStop() {
        foreground = false;
    }
}
