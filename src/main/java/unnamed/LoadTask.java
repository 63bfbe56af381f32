/*
 * Wraps one position request as a Runnable for any executor.
 */
package unnamed;

/** Asks the bridge for the chain's position config. */
public class LoadTask implements Runnable {
    public final LoadCallbackBridgeImpl bridge;
    public final ChainLoadCallback callback;

    public LoadTask(LoadCallbackBridgeImpl bridge, ChainLoadCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The ChainLoadCallback is handed over as the bridge's AdPositionListener.
        bridge.requestPosition(callback);
    }
}
