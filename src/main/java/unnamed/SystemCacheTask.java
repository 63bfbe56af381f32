/*
 * Sums the sizes of media-store files whose mime type matches the cache extension and stores them
 * as one system garbage entry in scanner.systemGarbages. It then sends message 2 so the handler
 * sets systemDone.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.io.File;
import java.util.ArrayList;

public class SystemCacheTask implements Runnable {
    public final ScanWorker worker;

    public SystemCacheTask(ScanWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        Tracker.Holder.INSTANCE.start("type_system");
        // An existing non-empty list is reused; startScan empties it first.
        if (worker.scanner.systemGarbages == null || worker.scanner.systemGarbages.size() == 0) {
            GarbageScanner scanner = worker.scanner;
            ScanHelper helper = scanner.scanHelper;
            ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
            ContentResolver contentResolver = MyApp.Holder.INSTANCE.context.getContentResolver();
            Uri contentUri = MediaStore.Files.getContentUri("external");
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cache");
            // If the resolver, the URI or the mime type is missing, no query runs and the list
            // becomes null.
            if (contentResolver != null && contentUri != null && mimeType != null) {
                Cursor cursor = contentResolver.query(contentUri, new String[]{"_data", "_size"}, "mime_type= ?",
                        new String[]{mimeType}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    long totalSize = 0L;
                    do {
                        File file = new File(cursor.getString(0));
                        // Only rows whose file exists and is executable count, and the size comes
                        // from the _size column rather than from the file.
                        if (file.exists() && file.canExecute()) {
                            totalSize += cursor.getLong(1);
                        }
                    } while (cursor.moveToNext());
                    // A zero total adds no entry and leaves an empty list. A positive total is
                    // reported to the listener as both found and checked, because the entry was
                    // just marked checked.
                    if (totalSize != 0L) {
                        OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                        info.setAllChecked(true);
                        info.setGarbageType(GarbageType.TYPE_OTHER);
                        info.setTotalSize(totalSize);
                        info.setAppGarbageName("系统垃圾");
                        info.setDescp("建议清理");
                        list.add(info);
                        ScanHelper.Listener listener = helper.listener;
                        if (listener != null && totalSize > 0L) {
                            listener.onFoundSize(totalSize);
                            if (info.isAllChecked()) {
                                helper.listener.onCheckedSize(totalSize);
                            }
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                list = null;
            }
            scanner.systemGarbages = list;
        }
        worker.scanner.handler.sendEmptyMessage(2);
        Tracker.Holder.INSTANCE.end("type_system");
    }
}
