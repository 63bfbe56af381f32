/*
 * Runs once an attribution answer is settled. It saves the answer's channel and organic state,
 * keeps its flag and delivers it to the waiting callbacks. isRequesting is cleared last, so a new
 * request can start only after delivery.
 */
package unnamed;

/** Told by the account's retry handler when it is done with an attribution answer: saves and delivers the answer. */
public final class RetryListener implements Runnable {

    private final AttributionManager manager;
    private final AttributionResponse response;

    public RetryListener(AttributionManager manager, AttributionResponse response) {
        this.manager = manager;
        this.response = response;
    }

    @Override
    public void run() {
        manager.saveAttribution(response.channel, response.isOrganic, response.channelType, response.fromCache,
                !response.isOrganic, null);
        SdkUtil.setFlag(response.flag);
        manager.dispatchCallbacks(response);
        manager.isRequesting = false;
    }
}
