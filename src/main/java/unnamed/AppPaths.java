/*
 * Holds the external storage root path, read once when the class loads.
 */
package unnamed;

import android.os.Environment;

/** Folders the scans start from. */
public final class AppPaths {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();

    private AppPaths() {
    }
}
