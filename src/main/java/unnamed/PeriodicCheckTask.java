/*
 * A single shared task that logs the ad SDK's init state and server environment. It then schedules
 * itself again a minute later, so one start keeps it running.
 */
package unnamed;

/** In debug builds, logs the ad SDK's state every minute. */
public final class PeriodicCheckTask implements Runnable {

    public static final PeriodicCheckTask INSTANCE = new PeriodicCheckTask();

    private PeriodicCheckTask() {
    }

    @Override
    public void run() {
        AppLog.log("PeriodicCheckTask", "initialized: " + AdSdkCore.isInitialized + ", env: " + AdSdkCore.getServerEnv());
        // Each run reposts this same instance, so starting it twice makes two independent
        // repeating loops.
        AsyncExecutor.runDelayed(this, 60000L);
    }
}
