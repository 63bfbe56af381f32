/*
 * A static facade that hands tasks straight to TaskRunner, either at once or after a delay in
 * milliseconds.
 */
package unnamed;

/** Runs the ad SDK's tasks through the app's TaskRunner. */
public final class AsyncExecutor {

    private AsyncExecutor() {
    }

    public static void run(Runnable task) {
        TaskRunner.execute(task);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        TaskRunner.postDelayed(task, delayMillis);
    }
}
