package unnamed;

/** Records the app's analytics events and hands them on to the analytics SDK. */
public final class EventTracker {

    /** Records an event, with its properties given as key, value pairs, for the analytics SDK. */
    public static void track(String event, String... keyValues) {
        org.json.JSONObject properties = new org.json.JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                properties.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
