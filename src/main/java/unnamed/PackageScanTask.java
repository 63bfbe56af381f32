/*
 * Scans a root directory for apps and keeps the session's app list in step as .apk files appear,
 * change or disappear. run installs one FileWatcher callback, resets the watcher list, scans the
 * root, then starts every watcher the session holds. Each relevant event posts a task through the
 * session. The task removes entries whose path matches the file and adds the app back if the file
 * still exists, then reports result code 20410.
 */
package unnamed;

import android.os.FileObserver;

import java.io.File;
import java.util.ArrayList;

public class PackageScanTask implements Runnable {
  public final ScanSession scanSession;

  public PackageScanTask(ScanSession scanSession) {
    this.scanSession = scanSession;
  }

  public void run() {
    scanSession.watcher = new FileWatcher() {
      public void onEvent(final int event, final String file, final String absolutePath) {
        // Handles only .apk names that come with an absolute path; other files and null paths are
        // ignored.
        if (file != null && file.endsWith(".apk")) {
          if (absolutePath == null) {
            return;
          }
          // Only moves, finished writes and deletes pass; every other event type is dropped.
          if ((event != FileObserver.MOVED_FROM) && (event != FileObserver.MOVED_TO) && (event != FileObserver.CLOSE_WRITE) && (event != FileObserver.DELETE)) {
            return;
          }
          final Runnable task = new Runnable() {
            public void run() {
              // Creates the list lazily so the loop and the add below never see null.
              if (ScanSession.getAppList(scanSession) == null) {
                scanSession.appList = new ArrayList<AppItem>();
              }
              // 找到要发生变化的APP的下标
              for (int index = ScanSession.getAppList(scanSession).size() - 1; index >= 0; index--) {
                // Walking from the end means a removal only shifts entries that were already
                // checked.
                AppItem app = ScanSession.getAppList(scanSession).get(index);
                String packageName = app.getPackageName();
                // Entries with a blank package name are kept even when their path matches.
                if (!StringDecoder.isBlank(packageName) && absolutePath.equals(app.getPath())) {
                  ScanSession.getAppList(scanSession).remove(app);
                }
              }
              // After a move-in or a finished write the file exists and is parsed back in, so an
              // update replaces the old entry. After a delete or a move-out, only the removal
              // happens.
              if (new File(absolutePath).exists()) {
                AppItem app = ImageFileUtils.findApp(ScanSession.getPackageManager(scanSession), absolutePath);
                if (app != null) {
                  ScanSession.getAppList(scanSession).add(app);
                }
              }
              scanSession.notifyResult(20410);
            }
          };
          scanSession.postTask(task, false);
        }
      }
    };
    // Created fresh before scanning; the loop below starts whatever watchers the session holds
    // once scanDirectory returns.
    scanSession.watchers = new ArrayList<FileWatcher>();

    // 遍历根目录
    File root = new File(AppPaths.ROOT_DIR);
    scanSession.scanDirectory(root);
    // 开启各个目录的watcher,用于监听目录下的应用安装和卸载
    if (ScanSession.getWatchers(scanSession) != null && !ScanSession.getWatchers(scanSession).isEmpty()) {
      for (FileWatcher f : ScanSession.getWatchers(scanSession)) {
        f.startWatching();
      }
    }
  }
}
