/*
 * Tests BoostManager and ProcessKillTask through the messages they hand to MessageCenter: a
 * handler on its own thread copies every message into a queue, and await picks out the next one
 * with a given what. run registers running services whose memory comes from
 * AppStart.ProcessMemoryShadow. The tests cover the boost flow from the launcher button, pruning
 * of recently killed apps, the kill order in quick mode, in normal mode and after a cancel, and
 * the CPU temperature read from a temporary thermal folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.widget.TextView;

import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.gmiles.cleaner.R;
import com.gmiles.cleaner.module.home.boost.data.BoostAppInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ProcessMemoryShadow.class)
public class BoostManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private ShadowActivityManager activityManager;
    private final LinkedBlockingQueue<Message> messages = new LinkedBlockingQueue<>();
    private final ArrayList<ActivityManager.RunningServiceInfo> services = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activityManager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        HandlerThread thread = new HandlerThread("messages");
        thread.start();
        MessageCenter.getInstance(app).addHandler(new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The looper recycles a message once handleMessage returns, so a copy is queued
                // instead of the original.
                messages.add(Message.obtain(msg));
            }
        });
    }

    private Message await(int what) throws InterruptedException {
        while (true) {
            // Each poll waits up to ten seconds and messages with another what are dropped; a
            // timeout returns null, which the callers then dereference.
            Message msg = messages.poll(10, TimeUnit.SECONDS);
            if (msg == null || msg.what == what) {
                return msg;
            }
        }
    }

    private void run(String packageName, int pid, int flags) {
        // The app's own package is already installed, so only other packages are added.
        if (!packageName.equals(app.getPackageName())) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            info.applicationInfo.flags = flags;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName(packageName, packageName + ".Service");
        service.pid = pid;
        // each process uses as many kilobytes as its pid
        AppStart.ProcessMemoryShadow.memoryKb.put(pid, pid);
        services.add(service);
        // The list grows with every call and is set again as a whole, so earlier running apps
        // stay.
        activityManager.setServices(services);
    }

    private static BoostAppInfo boostApp(String packageName, long memory, boolean checked) {
        BoostAppInfo app = new BoostAppInfo();
        app.packageName = packageName;
        app.memorySize = memory;
        app.checked = checked;
        return app;
    }

    @Test
    public void boostButtonListsUserAppsKillsSelectedAndShowsResult() throws Exception {
        run("com.example.mail", 100, 0);
        run("com.android.music", 300, 0);
        run("com.tencent.mm", 400, 0);
        run("com.example.kept", 500, 0);
        run("com.example.phone", 600, ApplicationInfo.FLAG_PERSISTENT);
        run(app.getPackageName(), 700, 0);
        // totalMem 4000 minus availMem 1000 gives the 3000 that ImageFileUtils.usedMemory must
        // reach.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        activityManager.setMemoryInfo(memory);
        // A new BoostManager in the static instance replaces any manager an earlier test left
        // behind.
        BoostManager.instance = new BoostManager(app);
        AppInfoBean kept = new AppInfoBean();
        kept.packageName = "com.example.kept";
        kept.inWhiteList = true;
        BoostManager.setWhiteListApps(BoostManager.instance, new ArrayList<>(Arrays.asList(kept)));

        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        activity.findViewById(R.id.btn_boost).performClick();
        TextView text = activity.findViewById(R.id.result_text);
        // Waits up to 500 rounds of 10 ms until the finished result, the temperature and the
        // memory figure are all present.
        for (int i = 0; i < 500 && !(text.getText().toString().contains("done") && text.getText().toString().contains("°C")
                && ImageFileUtils.usedMemory == 3000); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        String shown = text.getText().toString();
        // Two apps are counted, the 100 kB and 400 kB ones, 500 kB in all; memory is in kilobytes,
        // so it is multiplied by 1024 for formatFileSize. The persistent app, com.android.music,
        // the white-listed com.example.kept and this app itself are not counted.
        assertTrue(shown, shown.startsWith("Running apps found: 2, using " + Formatter.formatFileSize(app, 500 * 1024)));
        assertTrue(shown, shown.contains("com.tencent.mm: " + Formatter.formatFileSize(app, 400 * 1024) + " (whitelisted, kept)"));
        assertTrue(shown, shown.contains("Boost done: 1 apps killed, " + Formatter.formatFileSize(app, 100 * 1024) + " freed"));
        // Only the 100 kB app is killed, so it is the last background package.
        assertEquals("com.example.mail", activityManager.getBackgroundPackage());
        assertEquals(3000, ImageFileUtils.usedMemory);
    }

    @Test
    public void recentlyKilledAppsArePrunedForAMinute() throws Exception {
        BoostManager manager = new BoostManager(app);
        manager.runningApps = new ArrayList<>(Arrays.asList(boostApp("com.example.a", 1, true), boostApp("com.example.b", 2, true)));
        manager.recentlyKilled.put("com.example.a", System.currentTimeMillis());
        manager.recentlyKilled.put("com.example.b", System.currentTimeMillis() - 61000);
        // com.example.a was killed just now and b 61,000 ms ago, past the 60,000 ms minute, so a
        // is left out of the list and b's entry is dropped from recentlyKilled.
        manager.dispatchResult(30102);

        ArrayList<BoostAppInfo> listed = (ArrayList<BoostAppInfo>) await(30102).obj;
        assertEquals(1, listed.size());
        assertEquals("com.example.b", listed.get(0).getPackageName());
        assertFalse(manager.recentlyKilled.containsKey("com.example.b"));
    }

    @Test
    public void quickModeKillsCheckedAppsAndQueuesTheOthersForKillNextApp() throws Exception {
        BoostManager manager = new BoostManager(app);
        // Progress messages carry the kill count in arg1. run itself kills a and then b;
        // killNextApp then kills c, and the freed total of 10 + 20 + 80 = 110 shows that
        // com.android.settings is never killed. A second killNextApp finds nothing left.
        new ProcessKillTask(manager, new ArrayList<>(Arrays.asList(boostApp("com.example.a", 10, true),
                boostApp("com.example.b", 20, false), boostApp("com.android.settings", 40, false),
                boostApp("com.example.c", 80, false))), true).run();

        assertEquals(1, await(30202).arg1);
        assertEquals(2, await(30202).arg1);
        assertEquals("com.example.b", activityManager.getBackgroundPackage());
        assertTrue(manager.killNextApp());
        Message last = await(30202);
        assertEquals(3, last.arg1);
        assertEquals(110L, last.obj);
        assertEquals("com.example.c", activityManager.getBackgroundPackage());
        assertFalse(manager.killNextApp());
    }

    @Test
    public void cancelStopsTheKillsAndNormalModeKillsEveryListedApp() throws Exception {
        BoostManager manager = new BoostManager(app);
        // A cancelled task still kills the first app and then stops: one kill, and no queue is
        // left for killNextApp.
        manager.cancelled = true;
        new ProcessKillTask(manager, new ArrayList<>(Arrays.asList(boostApp("com.example.a", 5, true),
                boostApp("com.example.b", 20, true))), true).run();
        assertEquals("com.example.a", activityManager.getBackgroundPackage());
        assertEquals(1, manager.killedCount);
        assertNull(manager.killQueue);

        manager.cancelled = false;
        // Normal mode kills both listed apps although neither is checked. The first progress
        // carries c's 10 in obj, the next a count of 2, and the final 30201 message holds 2 and a
        // list of both apps.
        new ProcessKillTask(manager, new ArrayList<>(Arrays.asList(boostApp("com.example.c", 10, false),
                boostApp("com.example.d", 20, false))), false).run();
        // A cancelled run sends nothing, so the first progress is the normal run's.
        assertEquals(10L, await(30202).obj);
        assertEquals(2, await(30202).arg1);
        Message result = await(30201);
        assertEquals(2, result.arg1);
        assertEquals(2, ((ArrayList<?>) result.obj).size());
        assertEquals("com.example.d", activityManager.getBackgroundPackage());
    }

    private void zone(String name, String type, String temp) throws Exception {
        // Each zone is a folder with a type file and a temp file, under the folder the manager is
        // pointed at.
        File zone = new File(folder.getRoot(), name);
        zone.mkdirs();
        Files.write(new File(zone, "type").toPath(), type.getBytes());
        Files.write(new File(zone, "temp").toPath(), temp.getBytes());
    }

    private double readTemperature(BoostManager manager) throws Exception {
        manager.readCpuTemperature();
        return (Double) await(30301).obj;
    }

    @Test
    public void temperatureComesFromTheCpuZoneElseTheAverageElse26To30() throws Exception {
        BoostManager manager = new BoostManager(app);
        manager.thermalDirectory = folder.getRoot().getPath();
        // The cooling_device0 folder is not used, although its type is cpu and its value 90000.
        // The cpu-0 zone's 45000 gives 45.0, a thousandth of the raw value, and a trailing newline
        // makes no difference.
        zone("cooling_device0", "cpu", "90000");
        zone("thermal_zone0", "battery", "35000\n");
        zone("thermal_zone1", "cpu-0", "45000\n");
        zone("thermal_zone2", "skin", "15000\n");
        assertEquals(45.0, readTemperature(manager), 0.001);

        // With no cpu zone left, the average is taken: 35 and 45 give 40, and the skin zone's 15
        // is left out. Clearing lastTemperatureTime makes the manager read the files again.
        zone("thermal_zone1", "gpu", "45000\n");
        manager.lastTemperatureTime = 0;
        assertEquals(40.0, readTemperature(manager), 0.001);
        // The cached reading is reused, scaled by 0.9 within two minutes of a scan.
        manager.updateLastScanTime();
        assertEquals(36.0, readTemperature(manager), 0.001);

        // With the folder gone and both times cleared there is nothing to read, so a whole number
        // from 26 to 30 comes back.
        folder.delete();
        manager.lastTemperatureTime = 0;
        manager.lastRefreshTime = 0;
        double fallback = readTemperature(manager);
        assertTrue(fallback >= 26 && fallback <= 30 && fallback == Math.floor(fallback));
    }
}
