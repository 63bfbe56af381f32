/*
 * A singleton holding the application and its latest config. init must run first, since it stores
 * the application and sets the image cache folder under the app's cache directory. getMmkv makes a
 * new store wrapper on each call.
 */
package unnamed;

import android.app.Application;
import android.os.StrictMode;

import java.io.File;

import org.json.JSONObject;

/** Holds the application and its config, lays out its storage paths and opens its key-value stores. */
public final class AppToolkit {

    public static final AppToolkit INSTANCE = new AppToolkit();

    public Application application;
    public JSONObject config;

    private AppToolkit() {
    }

    public void init(Application application) {
        this.application = application;
        StoragePaths.Dirs.imageCacheDir = new File(application.getCacheDir(), "image").getPath();
    }

    public MmkvUtils getMmkv(String id) {
        return new MmkvUtils(id);
    }

    public void updateConfig(JSONObject config) {
        this.config = config;
    }

    /** Debug builds log disk and network use on the main thread. */
    public void initDebugTools(Application application) {
        // Detects every main-thread policy violation and only logs it. The policy applies to the
        // calling thread, so this is called on the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
    }
}
