/*
 * Collects per-app cache entries into scanner.appCacheGarbages, then sends message 3 to the
 * scanner's handler. On Android O and later it hands the work to ScanHelper.scanInstalledApps. On
 * older versions it calls the hidden getPackageSizeInfo through reflection for each non-system
 * app, one at a time, then sorts the entries with GarbageSizeComparator.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class AppCacheTask implements Runnable {
    public final ScanWorker worker;

    public AppCacheTask(ScanWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        Tracker.Holder.INSTANCE.start("type_appCache");

        if (worker.scanner.appCacheGarbages == null || worker.scanner.appCacheGarbages.size() == 0) {
            // Exceptions on this path are only printed, and the list keeps whatever it held before
            // the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    worker.scanner.appCacheGarbages = worker.scanner.scanHelper.scanInstalledApps(true);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (worker.scanner.appCacheGarbages != null) {
                    worker.scanner.appCacheGarbages.size();
                }
            } else {
                GarbageScanner scanner = worker.scanner;
                ScanHelper helper = scanner.scanHelper;
                // The worker's index is passed to every PackageSizeObserver along with the shared
                // result list that the observer fills.
                int index = worker.index;
                ArrayList<SecondLevelGarbageInfo> list;
                try {
                    List<ApplicationInfo> installedApplications = MyApp.Holder.INSTANCE.context
                            .getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                    list = new ArrayList<>();
                    if (installedApplications != null && installedApplications.size() > 0) {
                        // skip system apps
                        for (int i = 0; i < installedApplications.size(); i++) {
                            // The i-- after removal keeps the next element from being skipped.
                            if ((installedApplications.get(i).flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                                installedApplications.remove(i);
                                i--;
                            }
                        }
                        // The reflected method is stored on the helper. A missing method or any
                        // failure inside the loop reaches the outer catch and sets the list to
                        // null.
                        helper.getPackageSizeInfoMethod = MyApp.Holder.INSTANCE.context.getPackageManager().getClass()
                                .getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                        for (ApplicationInfo info : installedApplications) {
                            // wait for the size callback of each package before asking for the next one
                            CountDownLatch latch = new CountDownLatch(1);
                            helper.getPackageSizeInfoMethod.invoke(MyApp.Holder.INSTANCE.context.getPackageManager(),
                                    info.packageName, new PackageSizeObserver(helper, false, list, index, latch));
                            latch.await();
                        }
                        // A failing sort is ignored and the unsorted list is kept.
                        try {
                            Collections.sort(list, new GarbageSizeComparator(helper));
                        } catch (Exception e) {
                            e.toString();
                        }
                    } else {
                        // A null or empty application list, checked before system apps are
                        // removed, gives null rather than an empty list; publishIfReady skips both
                        // in the same way.
                        list = null;
                    }
                } catch (Exception e) {
                    e.getMessage();
                    list = null;
                }
                scanner.appCacheGarbages = list;
            }
            // Both branches send the same message, so appCacheDone is set whether the list was
            // built or reused.
            worker.scanner.handler.sendEmptyMessage(3);
        } else {
            worker.scanner.handler.sendEmptyMessage(3);
        }
        Tracker.Holder.INSTANCE.end("type_appCache");
    }
}
