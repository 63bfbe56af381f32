/*
 * Process-wide record of the ad SDK start outcome, logged as it arrives.
 */
package unnamed;

/** Told whether the ad SDK's start succeeded; keeps the last result. */
public final class InitResultHandler {

    public static final InitResultHandler INSTANCE = new InitResultHandler();

    /**
     * Null until the first result arrives; later results overwrite it.
     */
    public Boolean success;
    public String message;

    private InitResultHandler() {
    }

    public void onResult(boolean success, String message) {
        this.success = success;
        this.message = message;
        AppLog.log("InitResultHandler", "init " + (success ? "succeeded" : "failed") + ": " + message);
    }
}
