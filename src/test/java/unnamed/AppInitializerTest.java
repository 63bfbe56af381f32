/*
 * Runs CleanerApplication.onCreate again as a new process would and checks what it sets up: the ad
 * SDK parameters, the shared context holders, a first-start time, the lifecycle and media
 * observers, the image cache, and the time rules for reusing a stored startup or unload config.
 * Every test goes through startApp, which clears only two static flags, so all other state from
 * earlier starts in the JVM carries over. For that reason counts are compared with values read
 * before the restart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.provider.MediaStore;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.gmiles.cleaner.application.CleanerApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    /** The manifest's application started again as a new process would: the SDK not yet started in it. */
    private static Application startApp() {
        // Both flags are static, so they stay set from any earlier onCreate in this JVM; clearing
        // them makes this call act like the start of a new process.
        AdSdkCore.isInitialized = false;
        AppLifecycleMonitor.registered = false;
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        return app;
    }

    @Test
    public void appStartKeepsParamsFirstStartTimeAndObservers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CleanerApplication);
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The runner has already started the application once, so these counts are a baseline, and
        // the checks below expect exactly one more of each after the restart.
        int observers = lifecycle.getObserverCount();
        int mediaObservers = shadowOf(app.getContentResolver())
                .getContentObservers(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size();
        // The image loader keeps its first start's settings; this start is to make it anew.
        ImageLoader.getInstance().destroy();
        startApp();

        assertTrue(AdSdkCore.isInitialized);
        assertSame(app, AdSdkCore.application);
        AdParams params = AdSdkCore.params;
        assertEquals(1, params.getNetMode());
        assertFalse(params.isDebug());
        assertEquals(ChannelUtils.getChannel(app), params.getDeviceIdKey());
        assertSame(InitResultHandler.INSTANCE, params.getInitResultCallback());
        assertTrue(params.getStartCallback() instanceof InitCallbackWrapper);
        assertSame(app, MyApp.Holder.INSTANCE.context);
        assertSame(app, com.gmiles.base.CommonApp.getInstance().getAppContext());

        SharedPreferences preferences = app.getSharedPreferences("", 0);
        long firstStart = preferences.getLong("", 0);
        // The start has written a positive time here; the value is kept for the check after the
        // second start.
        assertTrue(firstStart > 0);

        assertEquals(observers + 1, lifecycle.getObserverCount());
        // ON_START and ON_STOP on the process lifecycle turn AppLifecycleMonitor's foreground flag
        // on and then off.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(AppLifecycleMonitor.getInstance().foreground);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(AppLifecycleMonitor.getInstance().foreground);
        assertEquals(mediaObservers + 1, shadowOf(app.getContentResolver())
                .getContentObservers(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());

        File imageCache = ImageLoader.getInstance().getDiskCache().getDirectory();
        assertEquals(StoragePaths.Dirs.imageCacheDir, imageCache.getPath());
        // A file planted in the cache directory before the next start shows whether that start
        // clears the cache.
        imageCache.mkdirs();
        File cached = new File(imageCache, "old.png");
        assertTrue(cached.createNewFile());

        // The sleep lets the clock move on, so a first-start time rewritten by the next start
        // would differ and fail the equality check.
        Thread.sleep(5);
        startApp();
        assertEquals(firstStart, preferences.getLong("", 0));
        assertFalse(cached.exists());
    }

    @Test
    public void startupConfigYoungerThanHalfAnHourIsAppliedOlderIsRequested() throws Exception {
        JSONObject data = new JSONObject().put("ad", 1);
        StartupConfigManager manager = StartupConfigManager.getInstance();
        manager.config = null;
        // A config saved just now counts as fresh: the start copies it into manager.config and
        // leaves loading false.
        StartupConfigStore.save(data);
        startApp();
        assertEquals(data.toString(), String.valueOf(manager.config));
        assertFalse(manager.loading.get());

        manager.config = null;
        // 31 minutes is 1,860,000 ms, just past the half hour of 1,800,000 ms, so the stored
        // config is too old: the start leaves config null and sets loading.
        RuntimeEnvironment.getApplication().getSharedPreferences("startup_config", 0).edit()
                .putLong("time", System.currentTimeMillis() - 31 * 60 * 1000L).commit();
        startApp();
        assertEquals(null, manager.config);
        assertTrue(manager.loading.get());
    }

    @Test
    public void unloadConfigIsNotAskedAgainWithinTwoHours() throws Exception {
        StartupConfigManager manager = StartupConfigManager.getInstance();
        StartupConfigStore.saveUnload(new JSONObject());
        MmkvUtils store = AppToolkit.INSTANCE.getMmkv("");
        // One hour ago is inside the two-hour window, so the start sets skipTime instead of asking
        // for the unload config again.
        store.encode("", System.currentTimeMillis() - 60 * 60 * 1000L);
        manager.skipTime = 0;
        startApp();
        assertNotEquals(0, manager.skipTime);

        // Three hours ago is outside the window, so skipTime stays 0.
        store.encode("", System.currentTimeMillis() - 3 * 60 * 60 * 1000L);
        manager.skipTime = 0;
        startApp();
        assertEquals(0, manager.skipTime);
    }
}
