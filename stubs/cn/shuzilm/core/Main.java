/*
 * Stand-in for the device-id SDK (cn.shuzilm.core, not served here): it keeps its key and settings and derives the
 * device id from the device's Android id and the key, instead of asking the SDK's servers.
 */
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Main {

    private static String key;
    private static final Map<String, String> CONFIG = new HashMap<>();

    private Main() {
    }

    public static synchronized void init(Context context, String apiKey) {
        key = apiKey;
    }

    public static synchronized void setConfig(String name, String value) {
        CONFIG.put(name, value);
    }

    public static synchronized String getQueryID(Context context) {
        if (key == null) {
            return null;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((androidId + key).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
