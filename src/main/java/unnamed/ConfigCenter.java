/*
 * Process-wide holder of the online config JSON. load restores the last saved answer from the
 * "config_center" preferences. onSuccess, as the IResponse for config requests, replaces the
 * in-memory object and saves its text under "config", so the next load sees it. Readers call
 * getConfig and get whichever object is current.
 */
package unnamed;

import android.content.SharedPreferences;

import com.blizzard.tool.network.response.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's online config: kept in shared preferences, loaded at start and replaced by each answer it is given. */
public final class ConfigCenter implements IResponse {

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    /**
     * Starts empty so getConfig never returns null, even before load runs.
     */
    private volatile JSONObject config = new JSONObject();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public JSONObject getConfig() {
        return config;
    }

    public void load() {
        try {
            // A missing key falls back to "{}"; a parse failure keeps the previous object.
            config = new JSONObject(preferences().getString("config", "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject answer = toJson(response);
        // Answers that aren't JSON objects are dropped, leaving memory and storage unchanged.
        if (answer != null) {
            config = answer;
            preferences().edit().putString("config", answer.toString()).apply();
        }
    }

    @Override
    public void onFailure(String code, String message) {
        AppLog.log("ConfigCenter", "config request failed: " + code + " " + message);
    }

    /** The answer as JSON: a JSONObject as it is, anything else read from its text (null when it is no JSON). */
    static JSONObject toJson(Object response) {
        if (response instanceof JSONObject) {
            return (JSONObject) response;
        }
        try {
            // A null response becomes the text "null", which fails to parse and yields null.
            return new JSONObject(String.valueOf(response));
        } catch (JSONException e) {
            return null;
        }
    }

    private SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE; MyApp's context must be set before the first use.
        return MyApp.Holder.INSTANCE.context.getSharedPreferences("config_center", 0);
    }
}
