/*
 * Performs the device reads of the junk scan and reports each find to an optional Listener. It
 * covers apk files found by walking folders, app caches through StorageStatsManager, running apps'
 * memory through a scanner picked by Android version, and rule paths under external storage. Every
 * find passes through report, which adds its size to the listener's found total and, when the item
 * starts checked, to the checked total. The methods return new lists, or fill the one given, and
 * keep no results of their own.
 */
package unnamed;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.gmiles.cleaner.module.home.boost.data.BoostAppInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The scans of the junk scan that read the device: apk folders, app caches, memory and rule paths. */
public class ScanHelper {

    /** Rule paths never scanned: the storage root and the user's own folders. */
    private static final String[] EXCLUDED_PATHS = {"/", "/DCIM", "/Pictures", "/Movies", "/Music", "/Download",
            "/Documents"};

    public final Context context;
    /**
     * Optional; every use is null-checked, so leaving it null only means no progress is reported.
     */
    public Listener listener;
    public Method getPackageSizeInfoMethod;

    public ScanHelper(Context context) {
        this.context = context;
    }

    /**
     * Progress of a scan: onScanPath names each place examined, while onFoundSize and
     * onCheckedSize carry each find's size as report sends it.
     */
    public interface Listener {
        void onScanComplete();

        /** The number of junk rules about to be scanned. */
        void onCount(int count);

        void onScanPath(String path);

        void onFoundSize(long size);

        void onCheckedSize(long size);
    }

    /** Adds a group for each apk file in dir and its subfolders. */
    public void scanApkDir(File dir, ArrayList<OneLevelGarbageInfo> out) {
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable folder, and that folder is then skipped without
        // error.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are walked as they are met, so at each level the apks are added in
            // listing order.
            if (file.isDirectory()) {
                scanApkDir(file, out);
            } else if (file.getName().toLowerCase().endsWith(".apk") && file.length() > 0) {
                OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                info.setAppGarbageName(file.getName());
                info.setGarbageType(GarbageType.TYPE_APK);
                info.setGarbageCatalog(file.getAbsolutePath());
                info.setTotalSize(file.length());
                // Apk groups start checked, so report adds their size to both totals.
                info.setAllChecked(true);
                out.add(info);
                if (listener != null) {
                    listener.onScanPath(file.getAbsolutePath());
                }
                report(file.length(), true);
            }
        }
    }

    /** A rule path (normalized) that names the storage root, a user folder or a way up (".."). */
    public static boolean isExcluded(String path) {
        // Any ".." anywhere is refused, even inside a name such as "a..b", so a rule joined to the
        // storage root cannot climb above it.
        if (path.contains("..")) {
            return true;
        }
        for (String excluded : EXCLUDED_PATHS) {
            // Matches cover the whole path and ignore case: "/dcim" is excluded, but
            // "/DCIM/Camera" is not.
            if (excluded.equalsIgnoreCase(path)) {
                return true;
            }
        }
        return false;
    }

    /** One item for each installed app (user apps only when userOnly) whose cache is not empty. */
    public List<SecondLevelGarbageInfo> scanInstalledApps(boolean userOnly)
            throws IOException, PackageManager.NameNotFoundException {
        // StorageStatsManager needs Android 8 (API 26), so this scan is only for those versions
        // and later.
        StorageStatsManager stats = context.getSystemService(StorageStatsManager.class);
        List<SecondLevelGarbageInfo> list = new ArrayList<>();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            // A set FLAG_SYSTEM bit marks a system app; with userOnly these apps are skipped,
            // otherwise every installed app is queried.
            if (userOnly && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            long cacheSize;
            try {
                // Stats are read for the default volume and the current user only.
                cacheSize = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, app.packageName,
                        Process.myUserHandle()).getCacheBytes();
            } catch (PackageManager.NameNotFoundException e) {
                // removed since it was listed
                continue;
            }
            // A zero cache adds nothing here, unlike PackageSizeObserver with keepEmpty.
            if (cacheSize > 0) {
                list.add(cacheItem(app.packageName, cacheSize));
            }
        }
        return list;
    }

    /** The cache of one package as an item, reported to the listener. */
    SecondLevelGarbageInfo cacheItem(String packageName, long size) {
        PackageManager packageManager = context.getPackageManager();
        SecondLevelGarbageInfo item = new SecondLevelGarbageInfo();
        try {
            // The app's label is shown; if the package was removed since it was listed, the
            // package name is used instead.
            item.setAppGarbageName(packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName, 0)).toString());
        } catch (PackageManager.NameNotFoundException e) {
            item.setAppGarbageName(packageName);
        }
        item.setPackageName(packageName);
        item.setGarbageType(GarbageType.TYPE_CACHE);
        item.setGarbageSize(size);
        item.setChecked(true);
        // Cache items start checked, so their size reaches both totals, and each item is reported
        // exactly once, here.
        report(size, true);
        return item;
    }

    /**
     * One group for each running app with the memory it uses, found by the boost scanner. System
     * apps are left out when userOnly; checked is how the groups start.
     */
    public List<OneLevelGarbageInfo> scanMemory(int index, boolean userOnly, boolean checked) throws IOException {
        // Before Android 7 (API 24) the legacy provider is used, and from 7 on the modern one;
        // both are called through BoostAppScanner.
        BoostAppScanner scanner = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? new LegacyProcessProvider(context)
                : new ModernProcessProvider(context);
        List<OneLevelGarbageInfo> list = new ArrayList<>();
        for (BoostAppInfo app : scanner.scanRunningApps(5, null)) {
            try {
                // Because && short-circuits, the lookup runs only with userOnly; a package that
                // has gone since the scan then throws and is skipped.
                if (userOnly && (context.getPackageManager().getApplicationInfo(app.packageName, 0).flags
                        & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            OneLevelGarbageInfo info = new OneLevelGarbageInfo();
            info.setAppGarbageName(app.appName);
            info.setAppPackageName(app.packageName);
            info.setGarbageType(GarbageType.TYPE_MEMORY);
            info.setTotalSize(app.memorySize);
            info.setAllChecked(checked);
            list.add(info);
            // The found total always grows by the app's memory; the checked total grows only when
            // groups start checked.
            report(app.memorySize, checked);
        }
        return list;
    }

    /**
     * Items for the rules from (inclusive) to to (exclusive): each rule path is looked up under
     * external storage, and what is there gives the item's size and file count. Paths with nothing
     * in them add no item. index is not read.
     */
    public List<SecondLevelGarbageInfo> scanRange(List<DbItem> items, int from, int to, int index) {
        List<SecondLevelGarbageInfo> list = new ArrayList<>();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Covers the indexes from `from` up to to minus 1: from 0 and to 50 scan rules 0 through
        // 49. A to above items.size() throws IndexOutOfBoundsException.
        for (int i = from; i < to; i++) {
            DbItem rule = items.get(i);
            // rule.path is appended straight to the root, so it must start with "/" as normalize
            // gives: "/storage/emulated/0" plus "/app/logs" makes "/storage/emulated/0/app/logs".
            CompatFile target = new CompatFile(root + rule.path);
            if (listener != null) {
                // The listener hears every path tried, including paths that do not exist.
                listener.onScanPath(target.file.getAbsolutePath());
            }
            if (!target.exists()) {
                continue;
            }
            SecondLevelGarbageInfo item = new SecondLevelGarbageInfo();
            // collectFiles adds to the item's size and file count; false means folders are not
            // counted as files.
            ScanUtils.collectFiles(item, target, false);
            // An empty folder, a folder of empty files, or a scan interrupted before any file
            // gives size 0 and no item.
            if (item.getGarbageSize() <= 0) {
                continue;
            }
            item.setPackageName(rule.packageName);
            item.setAppGarbageName(rule.garbageName);
            item.setGarbageName(rule.garbageName);
            item.setGarbageType(GarbageType.TYPE_AD);
            item.setFilecatalog(target.file.getAbsolutePath());
            item.setChecked(true);
            list.add(item);
            report(item.getGarbageSize(), true);
        }
        return list;
    }

    /**
     * This is the only place finds reach the listener's totals. Found grows by every size, and
     * checked only for items that start checked, so checked never exceeds found.
     */
    private void report(long size, boolean checked) {
        if (listener != null) {
            listener.onFoundSize(size);
            if (checked) {
                listener.onCheckedSize(size);
            }
        }
    }
}
