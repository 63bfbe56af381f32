/*
 * Supports the junk scan: isReady checks that the scan can run, and collectFiles walks a file
 * tree, adding each file's length and count to an item. The walk stops early once scanInterrupted
 * is set. The flag is volatile so a set from another thread is seen. It is shared by all scans,
 * and nothing here resets it.
 */
package unnamed;

import android.os.Environment;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;

/** Checks a junk scan can run, and adds up the files under a folder. */
public final class ScanUtils {

    /** Once set, collectFiles stops adding files. */
    public static volatile boolean scanInterrupted;

    private ScanUtils() {
    }

    /** External storage is mounted and the app's context is set. */
    public static boolean isReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && MyApp.Holder.INSTANCE.context != null;
    }

    /** Adds the size and count of every file under target to info; folders count too when countFolders. */
    public static void collectFiles(SecondLevelGarbageInfo info, CompatFile target, boolean countFolders) {
        collect(info, target.file, countFolders);
    }

    /**
     * A plain file adds its length and 1 to the count. A folder adds 1 only with countFolders,
     * then walks its children. Files of 10 and 20 bytes in one folder give size 30 and count 2, or
     * 3 with countFolders.
     */
    private static void collect(SecondLevelGarbageInfo info, File file, boolean countFolders) {
        // Checked on every entry, so an interrupt takes effect at the next file, and totals
        // already added stay on the item.
        if (scanInterrupted) {
            return;
        }
        if (!file.isDirectory()) {
            info.setGarbageSize(info.getGarbageSize() + file.length());
            info.setFilesCount(info.getFilesCount() + 1);
            return;
        }
        if (countFolders) {
            info.setFilesCount(info.getFilesCount() + 1);
        }
        // A null from listFiles (an unreadable folder) leaves its children uncounted without
        // failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                collect(info, child, countFolders);
            }
        }
    }
}
