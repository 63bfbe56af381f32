/*
 * Stateless singleton Runnable that logs AdSdkCore's initialized flag and cached device id as they
 * stand when it runs.
 */
package unnamed;

/** In debug builds, logs a while after start whether the ad SDK has started and which device id it has. */
public final class DelayedCheckTask implements Runnable {

    public static final DelayedCheckTask INSTANCE = new DelayedCheckTask();

    private DelayedCheckTask() {
    }

    @Override
    public void run() {
        AppLog.log("DelayedCheckTask", "initialized: " + AdSdkCore.isInitialized + ", device id: " + AdSdkCore.cachedId);
    }
}
