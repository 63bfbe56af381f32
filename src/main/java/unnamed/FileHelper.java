/*
 * Small path-string helpers for existence checks, joining and folder form.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

/** Path strings for files and folders. */
public final class FileHelper {

    private FileHelper() {
    }

    public static boolean exists(String path) {
        // A null or empty path is false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Joins the parts with one "/" between each. */
    public static String concat(String... parts) {
        // Joins the parts, then collapses runs of slashes: ("/sdcard/", "/tencent") gives
        // "/sdcard///tencent", then "/sdcard/tencent".
        return TextUtils.join("/", parts).replaceAll("/{2,}", "/");
    }

    /** The path with a trailing "/". */
    public static String toDirPath(String path) {
        // path must be non-null; "a" becomes "a/" and "a/" stays as it is.
        return path.endsWith("/") ? path : path + "/";
    }
}
