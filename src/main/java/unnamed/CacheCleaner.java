/*
 * Empties a cache folder by deleting everything inside it while the folder itself stays.
 */
package unnamed;

import com.blankj.utilcode.util.FileUtils;

/** Removes the files (and sub-folders) from a cache folder, keeping the folder. */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clean(String dir) {
        FileUtils.deleteAllInDir(dir);
    }
}
