/*
 * Fetches the startup config through ConfigRequester, turns the answer into JSON with
 * ConfigCenter.toJson, persists it in StartupConfigStore and keeps it in memory; the unload config
 * has a separate request whose answer is only persisted. start() schedules a refresh check every
 * 30 minutes on TaskRunner. The loading flag is set by requestConfig and cleared by either
 * callback, and a scheduled round is skipped while an answer is still pending.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.blizzard.tool.network.response.IResponse;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/** Requests the startup and unload configs through the config requests, keeps them and applies the startup one. */
public final class StartupConfigManager {

    /**
     * 30 * 60 * 1000 = 1,800,000 ms between scheduled refresh checks.
     */
    private static final long REFRESH_INTERVAL = 30 * 60 * 1000L;
    private static final StartupConfigManager INSTANCE = new StartupConfigManager();

    public final AtomicBoolean loading = new AtomicBoolean();
    /**
     * Read from elapsedRealtime, a clock counted since boot, unlike the wall-clock time
     * StartupConfigStore saves with the config.
     */
    public volatile long lastUpdateTime;
    public volatile long skipTime;
    public volatile JSONObject config;

    public static StartupConfigManager getInstance() {
        return INSTANCE;
    }

    public void requestConfig() {
        // Set without checking it first; only start() consults the flag before calling.
        loading.set(true);
        ConfigRequester.requestConfig(new IResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = ConfigCenter.toJson(response);
                // A response that toJson can't turn into JSON changes nothing, but it still clears
                // loading below.
                if (data != null) {
                    StartupConfigStore.save(data);
                    applyConfig(data);
                    lastUpdateTime = SystemClock.elapsedRealtime();
                    Log.i("StartupConfigManager", "startup config answered: " + data);
                }
                loading.set(false);
            }

            @Override
            public void onFailure(String code, String message) {
                loading.set(false);
                AppLog.log("StartupConfigManager", "startup config failed: " + code + " " + message);
            }
        });
    }

    public void applyConfig(JSONObject data) {
        config = data;
    }

    public void requestUnloadConfig() {
        ConfigRequester.requestWithOptions(false, "unload", false, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                JSONObject data = ConfigCenter.toJson(response);
                if (data != null) {
                    StartupConfigStore.saveUnload(data);
                    // Records the wall-clock time of this answer in MMKV; a failure or a non-JSON
                    // answer leaves the stored time as it was.
                    AppToolkit.INSTANCE.getMmkv(LogText.decode(""))
                            .encode(LogText.decode(""), System.currentTimeMillis());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                AppLog.log("StartupConfigManager", "unload config failed: " + code + " " + message);
            }
        });
    }

    /** Requests the startup config again each time it has grown 30 minutes old. */
    public void start() {
        // postDelayed waits on the main looper and then runs this on a TaskRunner thread; the
        // nested start() queues the next round whether or not a request was made, so rounds keep
        // coming for the life of the process.
        TaskRunner.postDelayed(() -> {
            if (!loading.get()) {
                requestConfig();
            }
            start();
        }, REFRESH_INTERVAL);
    }
}
