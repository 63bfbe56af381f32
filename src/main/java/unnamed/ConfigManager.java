/*
 * Singleton that fetches the server config through ConfigRequester and stores the answer's text in
 * cachedValue; BrandConfigRefreshCallback writes brandValue. The listener passed to load always
 * hears back, so callers continue whether the request succeeded or failed.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

/** The app's config from its servers: load asks for it, keeps the answer and then tells the listener. */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    /** The last config answer, as text. */
    public volatile String cachedValue;
    /** The last brand config answer, as text. */
    public volatile String brandValue;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void load(Context context, Listener listener) {
        ConfigRequester.requestConfig(new IResponse() {
            @Override
            public void onSuccess(Object response) {
                // Stored before the listener runs, so onLoaded already sees the new value.
                cachedValue = String.valueOf(response);
                listener.onLoaded();
            }

            @Override
            public void onFailure(String code, String message) {
                // Failure still notifies, leaving cachedValue as it was (null if nothing has
                // loaded yet).
                listener.onLoaded();
            }
        });
    }

    /** Told when a load has ended, with or without a new config. */
    public interface Listener {
        void onLoaded();
    }
}
