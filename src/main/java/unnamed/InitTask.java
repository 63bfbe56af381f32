/*
 * Runs a new MemoryStatsTask for the given BoostManager synchronously, on whichever thread runs
 * this task.
 */
package unnamed;

/** What BoostManager.initRunner runs: the memory and storage reading of MemoryStatsTask. */
public class InitTask implements Runnable {

    public final BoostManager manager;

    public InitTask(BoostManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        new MemoryStatsTask(manager).run();
    }
}
