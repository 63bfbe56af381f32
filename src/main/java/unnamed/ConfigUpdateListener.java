/*
 * Delivers a kept attribution result to AttributionManager after the config load ends.
 */
package unnamed;

/**
 * After the config has loaded for an attribution answer: the manager takes the answer and delivers it.
 * The manager is the app's one AttributionManager: the asking listener (source) is not needed.
 */
public final class ConfigUpdateListener implements ConfigManager.Listener {

    private final AttributionInfo result;

    public ConfigUpdateListener(Object source, AttributionInfo result) {
        this.result = result;
    }

    @Override
    public void onLoaded() {
        // Runs after the load ends either way; it passes the kept result with null as the second
        // argument.
        AttributionManager.getInstance().onAttributionUpdated(result, null);
    }
}
