/*
 * Finds APK files on shared storage and stores one top-level entry per file in
 * scanner.apkGarbages. It queries the media store for files with the APK mime type and falls back
 * to a name match. It keeps only existing non-empty files under the storage root and classifies
 * each one as installed, not installed or unreadable from its archive info. It then appends what
 * ScanHelper.scanApkDir finds in two fixed download folders, reports sizes to the listener as they
 * are found, and sends message 0 to the scanner's handler at the end.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.io.File;
import java.util.ArrayList;

public class ApkTask implements Runnable {
    public final ScanWorker worker;

    public ApkTask(ScanWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        Tracker.Holder.INSTANCE.start("type_apk");

        // An existing non-empty list is reused; startScan empties it before each scan.
        if (worker.scanner.apkGarbages == null || worker.scanner.apkGarbages.size() == 0) {
            GarbageScanner scanner = worker.scanner;
            ScanHelper helper = scanner.scanHelper;
            ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
            ContentResolver contentResolver = MyApp.Holder.INSTANCE.context.getContentResolver();
            Uri uri = Uri.parse("content://media/external/file");
            // When the resolver, the URI or the APK mime type is missing, no query runs and
            // apkGarbages is set to null, which publishIfReady treats the same as an empty list.
            if (contentResolver != null && uri != null && mimeType != null) {
                Cursor cursor = contentResolver.query(uri, new String[]{"_data", "_size"}, "mime_type= ?",
                        new String[]{mimeType}, null);
                if (cursor != null) {
                    // fall back to matching by file name when no entry carries the apk mime type
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        cursor = contentResolver.query(uri, new String[]{"_data", "_size"}, "_data like ?",
                                new String[]{"%.apk%"}, null);
                    }
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String path = cursor.getString(0);
                            // File.length() returns 0 for a missing file, so the length and exists
                            // checks together drop media-store rows whose file is gone or empty.
                            long length = new File(path).length();
                            if (FileHelper.exists(path) && length != 0L) {
                                OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                                info.setAllChecked(true);
                                info.setGarbageType(GarbageType.TYPE_APK);
                                info.setTotalSize(length);
                                info.setGarbageCatalog(path);
                                // The root used for the path filter is the external storage
                                // directory when it is mounted, otherwise the app's files
                                // directory. A failing state check counts as not mounted.
                                boolean mounted = false;
                                try {
                                    mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                                } catch (Exception e) {
                                }
                                String absolutePath;
                                if (mounted) {
                                    absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                                } else {
                                    absolutePath = MyApp.Holder.INSTANCE.context.getFilesDir().getAbsolutePath();
                                }
                                // Paths that are not under that root and contain neither sdcard0
                                // nor sdcard1 are skipped and never added.
                                if (path.contains(absolutePath) || path.contains("sdcard0")
                                        || path.contains("sdcard1")) {
                                    MyApp app = MyApp.Holder.INSTANCE;
                                    PackageInfo packageArchiveInfo = app.context.getPackageManager()
                                            .getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                                    // A null archive info means the package manager could not
                                    // parse the file. The entry is then named after the last path
                                    // segment. It is marked as damaged and reported only when that
                                    // name contains .apk and the path has no ".apk." part, but it
                                    // is added to the list either way.
                                    if (packageArchiveInfo == null) {
                                        info.setAppGarbageName(path.substring(path.lastIndexOf("/") + 1));
                                        if (info.getAppGarbageName().contains(".apk")
                                                && !info.getGarbageCatalog().contains(".apk.")) {
                                            info.setAllChecked(true);
                                            ScanHelper.Listener listener = helper.listener;
                                            if (listener != null) {
                                                listener.onScanPath(path);
                                                helper.listener.onFoundSize(length);
                                                if (info.isAllChecked()) {
                                                    helper.listener.onCheckedSize(length);
                                                }
                                            }
                                            info.setDescp("已损坏的安装包");
                                        }
                                    } else {
                                        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                                        // Pointing both source paths at the archive lets
                                        // getApplicationLabel load the label from the resources of
                                        // the uninstalled file.
                                        applicationInfo.sourceDir = path;
                                        applicationInfo.publicSourceDir = path;
                                        info.setAppPackageName(packageArchiveInfo.packageName);
                                        info.setVersionName(packageArchiveInfo.versionName);
                                        info.setVersionCode(packageArchiveInfo.versionCode);
                                        info.setAppGarbageName(app.context.getPackageManager()
                                                .getApplicationLabel(packageArchiveInfo.applicationInfo).toString());
                                        // Installed and uninstalled archives differ only in
                                        // description and garbage type; both stay checked.
                                        if (PathUtils.isAppInstalled(packageArchiveInfo.packageName)) {
                                            info.setDescp("已安装");
                                            info.setGarbageType(GarbageType.TYPE_APK_INSTALLED);
                                            info.setAllChecked(true);
                                        } else {
                                            info.setDescp("未安装");
                                            info.setGarbageType(GarbageType.TYPE_APK_UNINSTALLED);
                                            info.setAllChecked(true);
                                        }
                                        ScanHelper.Listener listener = helper.listener;
                                        if (listener != null) {
                                            listener.onScanPath(path);
                                            helper.listener.onFoundSize(length);
                                            if (info.isAllChecked()) {
                                                helper.listener.onCheckedSize(length);
                                            }
                                        }
                                    }
                                    list.add(info);
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Files from the two fixed download folders are gathered by ScanHelper.scanApkDir
                // into a separate list and appended after the media-store results. Folders that do
                // not exist are skipped.
                ArrayList<OneLevelGarbageInfo> dirApks = new ArrayList<>();
                ArrayList<String> downloadDirs = new ArrayList<>();
                downloadDirs.add("/GDTDOWNLOAD/apk");
                downloadDirs.add("/bddownload");
                if (downloadDirs.size() > 0) {
                    for (String dir : downloadDirs) {
                        File file = new File(Environment.getExternalStorageDirectory() + dir);
                        if (!file.exists()) {
                            continue;
                        }
                        helper.scanApkDir(file, dirApks);
                    }
                }
                list.addAll(dirApks);
            } else {
                list = null;
            }
            scanner.apkGarbages = list;
        }
        // Sent in every case so the handler can set apkDone.
        worker.scanner.handler.sendEmptyMessage(0);
        Tracker.Holder.INSTANCE.end("type_apk");
    }
}
