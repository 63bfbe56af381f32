/*
 * Relays file-system events from one folder to a target watcher, adding the absolute path.
 */
package unnamed;

import android.os.FileObserver;

import java.io.File;

/** Watches one folder and hands each change on to a target watcher as onEvent(event, name, absolutePath). */
public class FileWatcher {
    private FileObserver observer;

    public FileWatcher() {
    }

    public FileWatcher(final File folder, final FileWatcher target) {
        // The mask limits events to moves in and out, closed writes and deletions;
        // FileObserver(File, int) needs API 29.
        observer = new FileObserver(folder, FileObserver.MOVED_FROM | FileObserver.MOVED_TO | FileObserver.CLOSE_WRITE | FileObserver.DELETE) {
            @Override
            public void onEvent(int event, String name) {
                // name can be null for some events, and the path is then null too.
                target.onEvent(event, name, name == null ? null : new File(folder, name).getAbsolutePath());
            }
        };
    }

    public void startWatching() {
        // Works only on instances built with a folder; the no-arg constructor leaves observer
        // null.
        observer.startWatching();
    }

    /**
     * Subclasses override this; events arrive on FileObserver's own thread.
     */
    public void onEvent(int event, String name, String absolutePath) {
    }
}
