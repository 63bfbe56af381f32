/*
 * Process-wide holder: init stores the context and params together, and deviceParams is a separate
 * slot set from outside.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Holds the ad SDK's context, start parameters and device parameters. */
public final class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public Context context;
    public AdParams params;
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads without
     * locking.
     */
    public volatile JSONObject deviceParams;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdParams params) {
        this.context = context;
        this.params = params;
    }
}
