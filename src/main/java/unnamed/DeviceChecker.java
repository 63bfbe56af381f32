/*
 * Static checks on the device's proxy setting and system build tags.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

/** Checks on the device: whether it reaches the network directly, and whether it runs a test build. */
public final class DeviceChecker {

    private DeviceChecker() {
    }

    /** No HTTP proxy stands between the device and the network. */
    public static boolean isDirectMode() {
        // An unset or empty http.proxyHost counts as direct.
        return TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    /** The system is a test build (signed with test keys). */
    public static boolean isTestMode() {
        // Null TAGS counts as not a test build.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }
}
