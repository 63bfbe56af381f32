/*
 * There are two ways in. The static track turns key, value pairs into a JSONObject, while the
 * instance track takes one ready-made; both forward to the Sensors Data SDK's shared instance.
 * AdTracker adds a fixed tracker key and the ad's ids, and names each event after the operation.
 */
package unnamed;

/** Records the app's analytics events and hands them on to the analytics SDK. */
public final class EventTracker {

    /** Records an event, with its properties given as key, value pairs, for the analytics SDK. */
    public static void track(String event, String... keyValues) {
        org.json.JSONObject properties = new org.json.JSONObject();
        try {
            // Reads the arguments in pairs, dropping an odd trailing key: ("a","1","b") yields
            // {"a":"1"}.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // A null value leaves its key out; a null key throws JSONException, which is
                // rethrown as IllegalArgumentException.
                properties.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /** The ad event tracker for a tracker key. */
    public static AdTracker getTracker(String key) {
        return new AdTracker(key);
    }

    /** Records ad events, named by their operation, with the tracker key and the ad's ids. */
    public static final class AdTracker {
        private final String key;

        AdTracker(String key) {
            this.key = key;
        }

        public void report(String adId, String positionId,
                com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate operate, String sourceType,
                String requestId, String extra) {
            // The event name is the enum constant's name, e.g. a constant SHOW gives the event
            // "SHOW".
            track(operate.name(), "tracker_key", key, "ad_id", adId, "position_id", positionId,
                    "source_type", sourceType, "request_id", requestId, "extra", extra);
        }
    }

    private static final EventTracker INSTANCE = new EventTracker();

    /** The app's tracker. */
    public static EventTracker getInstance(android.content.Context context) {
        // Every caller gets the same instance, whatever context it passes.
        return INSTANCE;
    }

    /** Records an event with its properties for the analytics SDK. */
    public void track(String event, org.json.JSONObject properties) {
        com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
