/*
 * Drives GarbageScanner end to end over Robolectric's external storage. Each test writes sized
 * files under the storage root, seeds cleanup rules into db_item and package names into
 * db_package, runs a scan, and then checks the groups it produced. The scan helper gives the
 * scanner a listener whose onScanComplete releases a latch, so the assertions read resultGarbages
 * only after the background work has finished. File sizes are chosen so that each group total
 * shows exactly which files were counted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.webkit.MimeTypeMap;

import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GarbageScannerTest {

    private Application app;
    private File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MyApp.Holder.INSTANCE.context = app;
        // External storage must report mounted before the storage directory is fetched and files
        // are written under it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        // A new DbHelper replaces the shared instance, so rules inserted by an earlier test cannot
        // reach this one.
        DbHelper.instance = new DbHelper();
        // each test gives its own rules
        DbHelper.instance.getWritableDatabase().delete("db_item", null, null);
        DbHelper.instance.getWritableDatabase().delete("db_package", null, null);
    }

    @Test
    public void scanFindsApkCacheAndRuleJunk() throws Exception {
        // Registers the apk extension with Robolectric's MimeTypeMap so that game.apk is typed as
        // a package archive.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive");
        write("GDTDOWNLOAD/apk/game.apk", 100);
        write("android/data/com.example.game/cache/img.tmp", 200);
        write("game/logs/run.log", 300);
        rule("com.example.game", "logs", "game/logs/");
        knownPackage("com.example.game");
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = "com.example.game";
        // The package is installed and given StorageStats so that the scanner's cache query for it
        // returns 400 bytes.
        shadowOf(app.getPackageManager()).installPackage(game);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = 400;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, "com.example.game", Process.myUserHandle(), stats);

        List<OneLevelGarbageInfo> groups = scan(new GarbageScanner(app, null));

        // Three groups are expected: the StorageStats cache, the rule group and the apk.
        assertEquals(3, groups.size());
        assertEquals("系统缓存", groups.get(0).getAppGarbageName());
        assertEquals(400, groups.get(0).getTotalSize());
        // the android/data cache joined the rule group of the same package
        OneLevelGarbageInfo rules = groups.get(1);
        assertEquals("com.example.game", rules.getAppPackageName());
        // 500 is run.log matched by the rule (300) plus the android/data cache file img.tmp (200).
        assertEquals(500, rules.getTotalSize());
        assertEquals(2, rules.getSubGarbages().size());
        assertEquals("game.apk", groups.get(2).getAppGarbageName());
        assertEquals(100, groups.get(2).getTotalSize());
    }

    @Test
    public void everyKeptRuleIsScannedOnce() throws Exception {
        // blank, excluded and way-up rules are dropped; the 6 kept ones split into chunks 0-1, 1-2, 2-3, 3-6
        String[] paths = {"a", "", "b", "/DCIM", "c/", "d", "../e", "e", "f"};
        for (int i = 0; i < paths.length; i++) {
            rule("com.example.p" + i, "junk", paths[i]);
        }
        // The kept files get sizes 1, 2, 4, 8, 16 and 32. Their sum, 63, comes out only if each
        // file is counted exactly once, since a missed or doubled file changes the total.
        int size = 1;
        for (String kept : new String[]{"a", "b", "c", "d", "e", "f"}) {
            write(kept + "/x", size);
            size *= 2;
        }
        // DCIM/photo.jpg lies under the excluded /DCIM rule, so its 1000 bytes must not appear in
        // the total.
        write("DCIM/photo.jpg", 1000);
        knownPackage("com.example.p0");

        List<OneLevelGarbageInfo> groups = scan(new GarbageScanner(app, null));

        assertEquals(1, groups.size());
        assertEquals(63, groups.get(0).getTotalSize());
        List<String> found = new ArrayList<>();
        for (SecondLevelGarbageInfo item : groups.get(0).getSubGarbages()) {
            found.add(item.getPackageName());
        }
        // The order of sub items is not checked, so the package names are sorted before comparing;
        // p1, p3 and p6 are the dropped rules.
        found.sort(null);
        assertEquals("[com.example.p0, com.example.p2, com.example.p4, com.example.p5, com.example.p7, com.example.p8]",
                found.toString());
    }

    @Test
    public void scanCompletesWithoutRulesOrPackages() throws Exception {
        write("game/logs/run.log", 300);
        // With no rules, and then with a rule but no db_package entry, the scan must still reach
        // onScanComplete, or the latch times out.
        assertTrue(scan(new GarbageScanner(app, null)).isEmpty());
        rule("com.example.game", "logs", "game/logs");
        assertTrue(scan(new GarbageScanner(app, null)).isEmpty());
    }

    @Test
    public void secondScanStartsEmpty() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive");
        write("bddownload/a.apk", 10);
        GarbageScanner scanner = new GarbageScanner(app, null);
        List<OneLevelGarbageInfo> first = scan(scanner);
        // The same scanner is reused; a second result of one group holding 10 bytes shows that
        // nothing is carried over from the first scan.
        List<OneLevelGarbageInfo> second = scan(scanner);
        assertEquals(1, first.size());
        assertEquals(1, second.size());
        assertEquals(10, second.get(0).getTotalSize());
    }

    /** Runs a scan and returns the groups onScanComplete leaves. */
    private static List<OneLevelGarbageInfo> scan(GarbageScanner scanner) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The same listener goes to the scanner and to its scanHelper, which keeps its own
        // listener field.
        scanner.listener = new ScanHelper.Listener() {
            public void onScanComplete() {
                done.countDown();
            }

            public void onCount(int count) {
            }

            public void onScanPath(String path) {
            }

            public void onFoundSize(long size) {
            }

            public void onCheckedSize(long size) {
            }
        };
        scanner.scanHelper.listener = scanner.listener;
        scanner.startScan(0);
        // Waits up to 20 seconds; resultGarbages is read only after the latch is released.
        assertTrue("scan did not complete", done.await(20, TimeUnit.SECONDS));
        return scanner.resultGarbages;
    }

    private void write(String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // Writes size zero bytes, so the file length equals size.
        Files.write(file.toPath(), new byte[size]);
    }

    private static void rule(String packageName, String garbageName, String path) {
        ContentValues values = new ContentValues();
        values.put("packageName", packageName);
        values.put("garbageName", garbageName);
        values.put("path", path);
        DbHelper.instance.getWritableDatabase().insert("db_item", null, values);
    }

    private static void knownPackage(String packageName) {
        ContentValues values = new ContentValues();
        values.put("packageName", packageName);
        DbHelper.instance.getWritableDatabase().insert("db_package", null, values);
    }
}
