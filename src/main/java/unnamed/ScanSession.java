/*
 * Finds apk files under a folder tree and turns each into an AppItem through
 * ImageFileUtils.findApp. A FileWatcher is kept on every readable folder it visits. postTask runs
 * work one task at a time on a single background thread. notifyResult sends the handler a copy of
 * the list, so the screen never holds the list being changed. The static getters expose the
 * session's list, watchers and package manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The APK files scan: the apk files found under a folder tree, the watchers on its folders, and the screen to tell. */
public class ScanSession {
    public final Context context;
    public final Handler handler;
    /**
     * Passed to every FileWatcher made for a folder, along with that folder.
     */
    public FileWatcher watcher;
    /**
     * Must be set before scanDirectory runs, since it adds to this list without creating it.
     */
    public ArrayList<FileWatcher> watchers;
    public ArrayList<AppItem> appList = new ArrayList<>();
    // One thread, so the scan and the file events change the list one after another.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ScanSession(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static ArrayList<AppItem> getAppList(ScanSession session) {
        return session.appList;
    }

    public static PackageManager getPackageManager(ScanSession session) {
        return session.context.getPackageManager();
    }

    public static ArrayList<FileWatcher> getWatchers(ScanSession session) {
        return session.watchers;
    }

    public void scanDirectory(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            // An unreadable folder gets no watcher and is not scanned.
            return;
        }
        // Added before the children, so each folder's watcher comes before those of its
        // subfolders.
        watchers.add(new FileWatcher(folder, watcher));
        for (File file : files) {
            if (file.isDirectory()) {
                scanDirectory(file);
            } else if (file.getName().endsWith(".apk")) {
                AppItem app = ImageFileUtils.findApp(getPackageManager(this), file.getAbsolutePath());
                // A null from findApp leaves the file out of the list.
                if (app != null) {
                    appList.add(app);
                }
            }
        }
    }

    /** Runs the task off the UI thread, after the tasks posted before it; the flag is not used. */
    public void postTask(Runnable task, boolean flag) {
        executor.execute(task);
    }

    /** Sends the screen the message with a copy of the list. */
    public void notifyResult(int what) {
        // The copy freezes the list at this moment; later additions on the worker thread do not
        // reach this message.
        handler.obtainMessage(what, new ArrayList<>(appList)).sendToTarget();
    }
}
