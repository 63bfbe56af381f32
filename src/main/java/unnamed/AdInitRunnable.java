/*
 * Runnable that marks the target AdRequest's callback as fired, logs an empty message, then hands
 * the request's stored pending result to its dispatchResult.
 */
package unnamed;

public final class AdInitRunnable implements Runnable {

    public final AdRequest target;

    public AdInitRunnable(AdRequest adRequest) {
        this.target = adRequest;
    }

    @Override
    public final void run() {
        AdRequest adRequest = this.target;
        adRequest.callbackTriggered = true;
        LogText.log("");
        adRequest.dispatchResult(adRequest.pendingResult);
    }
}
