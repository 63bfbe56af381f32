/*
 * Continuation run once ConfigManager finishes loading; it hands the stored attribution response
 * to AttributionManager.handleResponse.
 */
package unnamed;

/**
 * After the config has loaded for a server attribution answer: the manager handles the answer.
 * The manager is the app's one AttributionManager: the asking listener (source) is not needed.
 */
public final class ConfigListener implements ConfigManager.Listener {

    private final AttributionResponse response;

    public ConfigListener(Object source, AttributionResponse response) {
        this.response = response;
    }

    @Override
    public void onLoaded() {
        // Runs whether or not the config load succeeded, since ConfigManager calls onLoaded on
        // failure too.
        AttributionManager.handleResponse(AttributionManager.getInstance(), response);
    }
}
