/*
 * A singleton that forwards an attribution result to EventTracker as one attribution event.
 */
package unnamed;

/** Tells the analytics SDK the attribution the app got. */
public final class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sends channel, organic flag and channel type as string pairs; organic true becomes "true".
     */
    public void trackAttribution(AttributionInfo info) {
        EventTracker.track("attribution", "channel", info.channel, "organic", String.valueOf(info.isOrganic),
                "channelType", String.valueOf(info.channelType));
    }
}
