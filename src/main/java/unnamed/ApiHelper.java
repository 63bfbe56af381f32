/*
 * Builds signed URLs for the app's servers and turns JSON answers into attribution objects. Every
 * outgoing body goes through post, which signs the URL with the session id and app key. sendCached
 * lets callers queue events in cachedEvents and flush them later. A signature is the SHA-256 hex
 * digest of the joined parts, so the server must rebuild the same string to check it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.common.hash.Hashing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The app's calls to its servers: signed request URLs, attribution answers, kept events and ad errors. */
public final class ApiHelper {

    public static final ApiHelper INSTANCE = new ApiHelper();
    // The files reach the one helper under these names too.
    public static final ApiHelper api = INSTANCE;
    public static final ApiHelper helper = INSTANCE;

    /** Events kept to be sent later. */
    public final List<JSONObject> cachedEvents = new ArrayList<>();

    /**
     * The private constructor keeps INSTANCE and its two aliases the only instance.
     */
    private ApiHelper() {
    }

    public String getSessionId() {
        return SessionManager.getInstance().getSessionId();
    }

    /** The URL of a path on the app's servers, with the session and a signature made with the secret. */
    public String sign(String sessionId, String secret, String path) {
        // The digest covers session id, secret and path in that order: session s1, secret k and
        // path /a hash the string s1k/a. The secret itself never appears in the URL.
        return AppConfig.getServerAddress() + path + "?sessionId=" + sessionId + "&sign=" + digest(sessionId + secret + path);
    }

    /** The URL of a path under a base on the app's servers, signed with the secret. */
    public String buildUrl(String secret, String base, String path) {
        // The same scheme without a session. The digest covers secret, base and path joined, and
        // the URL carries base, then path.
        return AppConfig.getServerAddress() + base + path + "?sign=" + digest(secret + base + path);
    }

    public String getSecret() {
        return AppConfig.getAppKey();
    }

    /**
     * Returns the versionName from the package manager, or an empty string when the package lookup
     * fails.
     */
    public String getAppVersion() {
        Context context = AppHelper.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Fills the shared fields first, then adds the events array as blockedChannels and the second
     * attribution's time. When either key is absent, that field stays null.
     */
    public AttributionInfo parseAttribution(JSONObject answer) {
        AttributionInfo info = new AttributionInfo();
        fillResponse(info, answer);
        JSONArray events = answer.optJSONArray("events");
        if (events != null) {
            info.blockedChannels = new ArrayList<>();
            for (int i = 0; i < events.length(); i++) {
                info.blockedChannels.add(events.optString(i));
            }
        }
        JSONObject second = answer.optJSONObject("secondAttribution");
        if (second != null) {
            info.secondAttribution = new AttributionInfo.SecondAttribution();
            info.secondAttribution.time = second.optLong("time");
        }
        return info;
    }

    /**
     * The opt getters never throw: missing keys give 0, false or an empty string, so a partial
     * answer still yields a response.
     */
    public void fillResponse(AttributionResponse response, JSONObject answer) {
        response.status = answer.optInt("status");
        response.channel = answer.optString("channel");
        response.isOrganic = answer.optBoolean("organic");
        response.channelType = answer.optInt("channelType");
        response.fromCache = answer.optBoolean("fromCache");
        response.flag = answer.optInt("flag");
    }

    /** Sends an event, or keeps it to send later; with sendNow every kept event is sent now. */
    public synchronized void sendCached(int eventType, String data, boolean keep, boolean sendNow) {
        // Synchronized because cachedEvents is a plain list shared by callers. The new event is
        // either kept or posted at once. With sendNow set, the kept list, including a just-kept
        // event, is posted in order and then emptied.
        JSONObject event = new JSONObject();
        try {
            event.put("eventType", eventType);
            event.put("data", data);
        } catch (JSONException e) {
            // A failure while building the event is rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
        if (keep) {
            cachedEvents.add(event);
        } else {
            post(event);
        }
        if (sendNow) {
            for (JSONObject kept : cachedEvents) {
                post(kept);
            }
            cachedEvents.clear();
        }
    }

    /**
     * Posts at once and never queues; a JSON failure becomes an IllegalArgumentException.
     */
    public void reportAdError(String sessionId, String positionId, String sourceType, int errorCode, String message) {
        JSONObject error = new JSONObject();
        try {
            error.put("sessionId", sessionId);
            error.put("positionId", positionId);
            error.put("sourceType", sourceType);
            error.put("errorCode", errorCode);
            error.put("message", message);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        post(error);
    }

    /** Posts a body to the app's servers. */
    private void post(JSONObject body) {
        // Each call builds a fresh request on the shared Volley queue. The URL is signed with an
        // empty path, so every body goes to the bare server address.
        Context context = AppHelper.getContext();
        PostRequest.Builder builder = PostRequest.Builder.create(context, VolleyHelper.getQueue(context));
        builder.setUrl(sign(getSessionId(), getSecret(), ""));
        builder.body = body;
        builder.build().execute();
    }

    private static String digest(String text) {
        // The hex-encoded SHA-256 of the UTF-8 bytes, 64 characters long.
        return Hashing.sha256().hashString(text, StandardCharsets.UTF_8).toString();
    }
}
