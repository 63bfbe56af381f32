/*
 * Helpers for the file scan: an extension test for images, an apk reader that builds an AppItem,
 * and the used-memory figure that MemoryStatsTask stores.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.Locale;

public final class ImageFileUtils {

    private ImageFileUtils() {
    }

    /** Whether the file name has an image extension. */
    public static boolean isImageFile(String name) {
        // Locale.US lowers the case the same way on every device, so "IMG.JPG" matches; name must
        // be non-null.
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp")
                || lower.endsWith(".gif") || lower.endsWith(".bmp");
    }

    /** The apk file at the path as a list entry, or null when it can't be parsed. */
    public static AppItem findApp(PackageManager packageManager, String path) {
        PackageInfo info = packageManager.getPackageArchiveInfo(path, 0);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = info.applicationInfo;
        // Points the info at the archive so the package manager can load the label from the
        // uninstalled apk's resources.
        applicationInfo.sourceDir = path;
        applicationInfo.publicSourceDir = path;
        String label = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        // The size is the file's length in bytes, or 0 if the file is gone by then.
        return new AppItem(info.packageName, label, info.versionName, new File(path).length(), path);
    }

    /** Memory in use (total less available), in bytes, as MemoryStatsTask last read it. */
    public static long usedMemory;
}
