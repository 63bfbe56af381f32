/*
 * Null-tolerant Runnable wrapper: it runs the given callback when present and does nothing
 * otherwise.
 */
package unnamed;

/** Runs the start callback it wraps, if there is one. */
public final class InitCallbackWrapper implements Runnable {

    private final Runnable callback;

    public InitCallbackWrapper(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.run();
        }
    }
}
