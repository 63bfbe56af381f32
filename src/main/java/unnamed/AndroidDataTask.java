/*
 * Scans each installed package's cache folder under the external storage android/data directory
 * and stores one group per package that has cache files in scanner.androidDataGarbages. It runs as
 * one of the parallel tasks started by ScanWorker and reuses any list already present instead of
 * rescanning. It reports found and checked byte counts to the scan listener and finishes by
 * sending message 9 to the scanner's handler, so GarbageScanner.publishIfReady can count this part
 * as done.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.ArrayList;
import java.util.List;

public class AndroidDataTask implements Runnable {
    public final ScanWorker worker;

    public AndroidDataTask(ScanWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {

        Tracker.Holder.INSTANCE.start("type_androidData");

        // A non-empty list from earlier is kept as it is; startScan clears it, so each new scan
        // goes through the branch.
        if (worker.scanner.androidDataGarbages == null || worker.scanner.androidDataGarbages.size() == 0) {
            GarbageScanner scanner = worker.scanner;
            ScanHelper helper = scanner.scanHelper;
            ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
            String dataDir = "";
            List<PackageInfo> installedPackages;
            // If reading the storage path or the package list throws, installedPackages becomes
            // null and the task stores an empty list, still followed by the message.
            try {
                dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/";
                installedPackages = MyApp.Holder.INSTANCE.context.getPackageManager().getInstalledPackages(0);
            } catch (Exception e) {
                installedPackages = null;
            }
            if (installedPackages != null && installedPackages.size() != 0) {
                for (PackageInfo info : installedPackages) {
                    // Packages with an empty name and two fixed package names are left out.
                    if (!TextUtils.isEmpty(info.packageName) && !"com.tencent.mm".equals(info.packageName)
                            && !"com.tencent.mobileqq".equals(info.packageName)) {
                        // The path is the external storage root, then android/data, the package
                        // name and cache. CompatFile holds a DocumentFile or a plain File for it,
                        // and one of them is read below when the catalog is set.
                        CompatFile cacheDir = new CompatFile(FileHelper.concat(FileHelper.toDirPath(dataDir), info.packageName, "/cache"));
                        new CompatFile(FileHelper.concat(FileHelper.toDirPath(dataDir), info.packageName, "/files"));
                        OneLevelGarbageInfo appInfo = new OneLevelGarbageInfo();
                        appInfo.setAllChecked(true);
                        GarbageType type = GarbageType.TYPE_CACHE;
                        appInfo.setGarbageType(type);
                        appInfo.setAppPackageName(info.packageName);
                        String label = info.applicationInfo.loadLabel(MyApp.Holder.INSTANCE.context
                                .getPackageManager()).toString();
                        appInfo.setAppGarbageName(label);
                        // Packages whose lower-cased name contains the fixed substring are not
                        // scanned, even when their cache folder exists.
                        if (cacheDir.exists() && !info.packageName.toLowerCase().contains("com.smile.gifmaker")) {
                            SecondLevelGarbageInfo cacheInfo = new SecondLevelGarbageInfo();
                            ScanUtils.scanInterrupted = false;
                            ScanUtils.collectFiles(cacheInfo, cacheDir, false);
                            // Only a cache folder with at least one file and a positive total size
                            // becomes an entry. Its size is added to the package total and
                            // reported to the listener, and because it was just marked checked it
                            // is reported as checked as well.
                            if (cacheInfo.getFilesCount() > 0 && cacheInfo.getGarbageSize() > 0L) {
                                DocumentFile documentFile = cacheDir.documentFile;
                                cacheInfo.setFilecatalog(documentFile != null ? documentFile.getUri().toString()
                                        : cacheDir.file.getAbsolutePath());
                                cacheInfo.setChecked(true);
                                cacheInfo.setAppGarbageName(label);
                                cacheInfo.setGarbageName("缓存");
                                cacheInfo.setPackageName(info.packageName);
                                cacheInfo.setGarbageType(type);
                                appInfo.addSecondGarbage(cacheInfo);
                                appInfo.setTotalSize(appInfo.getTotalSize() + cacheInfo.getGarbageSize());
                                ScanHelper.Listener listener = helper.listener;
                                if (listener != null) {
                                    listener.onFoundSize(cacheInfo.getGarbageSize());
                                    if (cacheInfo.isChecked()) {
                                        helper.listener.onCheckedSize(cacheInfo.getGarbageSize());
                                    }
                                }
                            }
                        }
                        // A package group is kept only when it received a cache entry, so missing
                        // or empty cache folders produce nothing.
                        if (appInfo.getSubGarbages() != null && appInfo.getSubGarbages().size() > 0) {
                            list.add(appInfo);
                        }
                    }
                }
            }
            scanner.androidDataGarbages = list;
        }

        // Sent whether or not a scan ran, so the handler can set androidDataDone.
        worker.scanner.handler.sendEmptyMessage(9);
        Tracker.Holder.INSTANCE.end("type_androidData");
    }
}
