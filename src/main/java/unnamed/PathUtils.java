/*
 * Helpers for the junk rules. normalize brings a rule path to a single form before it is compared
 * or joined. isAppInstalled checks a package through the app's PackageManager.
 */
package unnamed;

import android.content.pm.PackageManager;

/** Rule paths and installed packages. */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * A rule path in one form: "/" separators, a leading "/", no doubled or trailing "/". Blank
     * gives "".
     */
    public static String normalize(String path) {
        if (path == null || path.trim().isEmpty()) {
            return "";
        }
        // The path is trimmed, backslashes become "/", a "/" is put in front and runs of slashes
        // collapse. For example " data\\cache/ " becomes "/data/cache/", and the trailing slash is
        // cut next.
        String normalized = ("/" + path.trim().replace('\\', '/')).replaceAll("/{2,}", "/");
        // Requiring a length above 1 keeps a lone "/" (the result for input "/") as the root
        // instead of emptying it.
        if (normalized.length() > 1 && normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Flags of 0 ask for no extra detail; only whether the lookup throws matters.
            MyApp.Holder.INSTANCE.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
