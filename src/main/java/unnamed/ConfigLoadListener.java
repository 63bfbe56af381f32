/*
 * Finishes a pending attribution request once the config load has ended.
 */
package unnamed;

/**
 * After the config has loaded for a signed-in attribution: the result is kept and the waiting callback gets it.
 * The manager is the app's one AttributionManager: the asking listener (source) is not needed.
 */
public final class ConfigLoadListener implements ConfigManager.Listener {

    public ConfigLoadListener(Object source) {
    }

    @Override
    public void onLoaded() {
        AttributionManager manager = AttributionManager.getInstance();
        // The retry is scheduled and isPending cleared before the callback runs, so a callback
        // that asks again sees no pending request.
        manager.scheduleRetry();
        manager.isPending = false;
        if (manager.pendingCallback != null) {
            manager.pendingCallback.onResult(manager.attribution);
            // Cleared after delivery so the same callback is never told twice.
            manager.pendingCallback = null;
        }
    }
}
