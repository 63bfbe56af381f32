/*
 * Wraps the manager's scan as a Runnable so it can run on another thread.
 */
package unnamed;

/** Runs the scan for BoostManager.loadRunningApps; a refresh forces a new scan. */
public class LoadAppsTask implements Runnable {

    /**
     * Both fields are fixed at construction, so one task makes one scan call.
     */
    public final BoostManager manager;
    public final boolean refresh;

    public LoadAppsTask(BoostManager manager, boolean refresh) {
        this.manager = manager;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        manager.startScan(refresh);
    }
}
