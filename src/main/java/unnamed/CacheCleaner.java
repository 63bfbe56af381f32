package unnamed;

import java.io.File;

/** Removes the files (and sub-folders) from a cache folder, keeping the folder. */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clean(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clean(file.getPath());
            }
            file.delete();
        }
    }
}
