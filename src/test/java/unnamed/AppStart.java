/*
 * Reads its settings from system properties and prepares the Robolectric host: storage files, the
 * apk mime type, and installed apps with usage stats and running services. It then drives
 * LaunchActivity by pressing buttons found by their text and polling until each press settles.
 * Memory figures reach the app only through ProcessMemoryShadow, whose static map installApps
 * fills by process id; that map is shared by every class that registers this shadow in the same
 * JVM. findButton and texts both walk the view tree depth first, starting from whichever screen is
 * on top: the latest showing dialog, else the newest started activity.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

/**
 * The app's start command (not a test): starts CleanerApplication from the manifest in Robolectric, opens the launcher,
 * presses the buttons named by -Dpress=TEXT[,TEXT...] when given, each on the screen the one before left, waits until
 * the job's screen settles, prints its texts and saves a screenshot to target/screenshot.png. Like a device, the host
 * has its external storage mounted and knows the apk mime type; -Dstorage=DIR copies a folder's files onto that storage.
 * -Dapps=PACKAGE:LABEL:APK_MB:MEMORY_MB:HOURS[,...] installs user apps, each with an apk of that size (MB as the app
 * shows them, 1000000 bytes) and last used that many hours ago; one with memory runs, in a process that uses that much.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppStart.ProcessMemoryShadow.class)
public class AppStart {

    /** The memory of each process, in kilobytes by process id (none given: 0). */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow extends ShadowActivityManager {
        /**
         * The map is static and never cleared here, so entries put by one test stay for later ones
         * in the same JVM.
         */
        public static final Map<Integer, Integer> memoryKb = new HashMap<>();

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                // Only dalvikPss is filled; every other field of each returned info keeps its
                // default of 0.
                infos[i].dalvikPss = memoryKb.getOrDefault(pids[i], 0);
            }
            return infos;
        }
    }

    private static void installApps(String apps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        // Each entry needs five colon-separated fields: fewer raises
        // ArrayIndexOutOfBoundsException and a non-number raises NumberFormatException. Blank
        // entries, such as the single one an empty property splits into, are skipped.
        for (String given : apps.split(",")) {
            if (given.trim().isEmpty()) {
                continue;
            }
            String[] fields = given.trim().split(":");
            File apk = File.createTempFile(fields[0], ".apk");
            apk.deleteOnExit();
            try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
                // setLength makes a file of that many bytes without writing them; 25 MB gives
                // 25,000,000 bytes.
                file.setLength(Long.parseLong(fields[2]) * 1000000);
            }
            PackageInfo info = new PackageInfo();
            info.packageName = fields[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = fields[0];
            info.applicationInfo.nonLocalizedLabel = fields[1];
            info.applicationInfo.sourceDir = apk.getPath();
            shadowOf(app.getPackageManager()).installPackage(info);
            // Hours become milliseconds: 2 hours puts the last use 7,200,000 ms before now.
            long lastUsed = System.currentTimeMillis() - Long.parseLong(fields[4]) * 3600000;
            shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    UsageStatsBuilder.newBuilder().setPackageName(fields[0]).setFirstTimeStamp(lastUsed)
                            .setLastTimeStamp(lastUsed).setLastTimeUsed(lastUsed).build());
            // MB becomes kilobytes by way of bytes: 50 MB is 50,000,000 / 1024 = 48828 kB after
            // integer division; 0 MB means no running service.
            int memoryKb = (int) (Long.parseLong(fields[3]) * 1000000 / 1024);
            if (memoryKb > 0) {
                ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
                service.service = new ComponentName(fields[0], fields[0] + ".Service");
                // Process ids count up from 1000 in the order in which apps with memory are
                // listed.
                service.pid = 1000 + services.size();
                ProcessMemoryShadow.memoryKb.put(service.pid, memoryKb);
                services.add(service);
            }
        }
        // All services are set in one call, because setServices replaces the whole list.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
    }

    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive");
        String storage = System.getProperty("storage", "");
        if (!storage.isEmpty()) {
            Path from = Paths.get(storage);
            try (Stream<Path> files = Files.walk(from)) {
                for (Path path : (Iterable<Path>) files::iterator) {
                    // Robolectric keeps the storage root and the public folders (Pictures, Download...) apart
                    for (File root : new File[] {Environment.getExternalStorageDirectory(), Environment.getExternalStoragePublicDirectory("")}) {
                        Path to = root.toPath().resolve(from.relativize(path).toString());
                        // Each file is copied to the same relative path under both roots,
                        // replacing what is there and keeping the source's attributes. Directories
                        // are only created as parents of files, so empty folders are not carried
                        // over.
                        if (!Files.isDirectory(path)) {
                            Files.createDirectories(to.getParent());
                            Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                        }
                    }
                }
            }
        }
        installApps(System.getProperty("apps", ""));
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View screen = launcher.getWindow().getDecorView();
        Activity activity = launcher;
        for (String press : System.getProperty("press", "").split(",")) {
            if (press.trim().isEmpty()) {
                continue;
            }
            // The button is looked up on the screen the previous press left; a text that matches
            // nothing makes findButton return null and this call throw.
            findButton(screen, press.trim()).performClick();
            String last = "";
            // Each round takes about a second: it runs queued main-thread work, opens any activity
            // the current one started by component, and reads the texts of the top screen. The
            // loop ends after three rounds in a row with unchanged text once something has shown,
            // or after 60 rounds.
            for (int stable = 0, waited = 0; stable < 3 && waited < 60; waited++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent started = shadowOf(activity).getNextStartedActivity();
                // An intent without a component, such as an implicit one, is not opened.
                if (started != null && started.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                    activity = Robolectric.buildActivity(type, started).setup().get();
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
                String now = texts(screen, new StringBuilder()).toString();
                // Something counts as shown when a new activity is up, any dialog exists, or the
                // launcher's result text is no longer empty; until then an unchanged screen does
                // not count toward settling.
                boolean shown = activity != launcher || dialog != null || launcher.resultText.getText().length() > 0;
                stable = shown && now.equals(last) ? stable + 1 : 0;
                last = now;
                Thread.sleep(1000);
            }
        }
        // Three more idle rounds, about three seconds, let work posted after the last press run
        // before the output is read.
        for (int waited = 0; waited < 3; waited++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(1000);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("CleanerApplication") || item.tag.equals("StartupConfigManager")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println("---- screen ----\n" + texts(screen, new StringBuilder()));
        // createBitmap rejects a zero size, so a screen that was never laid out still gets a 1 by
        // 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must already exist.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static View findButton(View view, String text) {
        // A Button is a TextView, so this matches buttons and plain labels alike by
        // case-insensitive text; the first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findButton(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Only visible TextViews with text are written, one per line, in depth-first order; the
        // builder is returned so the caller can print it.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
