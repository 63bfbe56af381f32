/*
 * Each run with a callback still waiting calls fetchWithLogin, then posts itself again one second
 * later with one fewer attempt. Attempt 2 gives runs of 2, 1 and 0, so at most three fetches
 * happen, and clearing pendingCallback stops the next run.
 */
package unnamed;

/** While a getAttributionAsync callback waits: asks again, and checks again a second later while attempts are left. */
public final class ScheduleTask implements Runnable {

    private final AttributionManager manager;
    private final int attempt;

    public ScheduleTask(AttributionManager manager, int attempt) {
        this.manager = manager;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        if (manager.pendingCallback == null) {
            return;
        }
        manager.fetchWithLogin();
        if (attempt > 0) {
            manager.mainHandler.postDelayed(new ScheduleTask(manager, attempt - 1), 1000L);
        }
    }
}
