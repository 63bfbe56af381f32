/*
 * Runs tasks on a cached thread pool, which reuses idle threads and adds new ones as needed;
 * delayed tasks wait on a main-looper Handler and are then handed to that pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's tasks on a background executor. */
public final class TaskRunner {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        // Only the waiting happens on the main thread; the task itself always runs on a pool
        // thread.
        HANDLER.postDelayed(() -> execute(task), delayMillis);
    }
}
