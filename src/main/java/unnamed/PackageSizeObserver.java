/*
 * Callback for one package's size query in the older cache scan. Each call adds at most one item
 * to the shared list and then counts down the latch. A failed query therefore still releases the
 * waiting scan.
 */
package unnamed;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Receives the sizes of one package from PackageManager.getPackageSizeInfo (before Android 8).
 * Adds a package's cache (internal and external) to the list as one item, then releases the
 * waiting scan. Packages with no cache are added only when keepEmpty.
 */
public class PackageSizeObserver extends IPackageStatsObserver.Stub {
    public final ScanHelper helper;
    public final boolean keepEmpty;
    public final List<SecondLevelGarbageInfo> list;
    public final CountDownLatch latch;

    /** index is the scan type; sizes are the same for every type. */
    public PackageSizeObserver(ScanHelper helper, boolean keepEmpty, List<SecondLevelGarbageInfo> list, int index,
            CountDownLatch latch) {
        this.helper = helper;
        this.keepEmpty = keepEmpty;
        this.list = list;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        // Internal and external cache are summed, so 2048 and 1024 give one item of 3072 bytes.
        long cacheSize = stats.cacheSize + stats.externalCacheSize;
        // A failed query adds nothing; with keepEmpty, a successful query whose cache is zero
        // still adds an item.
        if (succeeded && (keepEmpty || cacheSize > 0)) {
            list.add(helper.cacheItem(stats.packageName, cacheSize));
        }
        // The count-down comes after the add, so a waiter woken at zero sees this item in the
        // list.
        latch.countDown();
    }
}
