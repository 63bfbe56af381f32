/*
 * Starts one scan. It launches the APK, memory, system cache, app cache and android data tasks on
 * TaskRunner. Then, on its own thread, it loads the database rows of paths and packages and either
 * signals the database part done (message 8 or 10) or splits the path rows into four ranges for
 * the ScanChunk tasks. The index given to GarbageScanner.startScan is kept here and read by the
 * memory and app cache tasks.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public class ScanWorker implements Runnable {
    public final GarbageScanner scanner;
    public final int index;

    public ScanWorker(GarbageScanner scanner, int index) {
        this.scanner = scanner;
        this.index = index;
    }

    @Override
    public void run() {
        TaskRunner.execute(new ApkTask(this));
        TaskRunner.execute(new MemoryTask(this));
        TaskRunner.execute(new SystemCacheTask(this));
        TaskRunner.execute(new AppCacheTask(this));

        TaskRunner.execute(new AndroidDataTask(this));

        Tracker.Holder.INSTANCE.start("type_db");

        Tracker.Holder.INSTANCE.end("type_db");

        // Database groups already present are reused and reported as done at once.
        if (scanner.dbGarbages != null && scanner.dbGarbages.size() != 0) {
            scanner.handler.sendEmptyMessage(10);
            return;
        }

        try {
            if (DbHelper.instance == null) {
                synchronized (DbHelper.class) {
                    if (DbHelper.instance == null) {
                        DbHelper.instance = new DbHelper();
                    }
                }
            }

            List dbItemList;
            try {
                TableAccess table = ((DbSession) DbManager.Holder.INSTANCE.getSession()).getTable(DbItem.class);
                dbItemList = new TableQuery<>(table).list();
            } catch (Throwable e) {
                e.printStackTrace();
                e.toString();
                dbItemList = null;
            }
            // A failing query leaves dbItems null.
            scanner.dbItems = dbItemList;

            if (scanner.listener != null) {
                scanner.listener.onCount(scanner.dbItems.size());
            }
            if (scanner.dbItems == null || scanner.dbItems.size() <= 0) {
                scanner.handler.sendEmptyMessage(8);
                return;
            }

            List packages = null;
            try {
                TableAccess table = ((DbSession) DbManager.Holder.INSTANCE.getSession()).getTable(DbPackage.class);
                TableQuery query = new TableQuery<>(table);
                query.orderBy("packageName");
                packages = query.list();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            scanner.packageList = packages;
            if (scanner.packageList == null || scanner.packageList.size() == 0) {
                scanner.handler.sendEmptyMessage(10);
                return;
            }


            if (scanner.packageList == null || scanner.packageList.size() <= 0) {
                scanner.handler.sendEmptyMessage(8);
                return;
            }

            int i;
            // Normalizes each path in place and removes empty or excluded ones. i only advances
            // when an item is kept, so after the loop i equals the remaining list size, and both
            // end arguments receive it.
            for (i = 0; i < scanner.dbItems.size(); ) {
                String path = PathUtils.normalize(scanner.dbItems.get(i).path);
                if (TextUtils.isEmpty(path)) {
                    scanner.dbItems.remove(i);
                } else if (ScanHelper.isExcluded(path)) {
                    scanner.dbItems.remove(i);
                } else {
                    scanner.dbItems.get(i).path = path;
                    i++;
                }
            }

            if (scanner.dbItems.size() > 0) {
                // Integer division: 10 items give chunkSize 2 and ranges starting at 0, 2, 4 and
                // 6, with the last running to the end. With fewer than 4 items chunkSize is 0 and
                // the last chunk gets every item.
                int chunkSize = scanner.dbItems.size() / 4;
                TaskRunner.execute(new ScanChunk0(this, chunkSize, i));
                TaskRunner.execute(new ScanChunk1(this, chunkSize));
                TaskRunner.execute(new ScanChunk2(this, chunkSize));
                TaskRunner.execute(new ScanChunk3(this, chunkSize, i));
            } else {
                scanner.handler.sendEmptyMessage(8);
            }


        } catch (Exception e) {
            scanner.handler.sendEmptyMessage(8);
            e.toString();
        }
    }
}
