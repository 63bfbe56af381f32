/*
 * Static readers for device facts. Each uses the caller's context except getDeviceId, which uses
 * AppHelper's context. Where the code checks for a missing network or package, it returns an empty
 * value rather than throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/** What the attribution request tells of the device. */
public final class DeviceInfo {

    /** The IMEI: apps may not read it since Android 10, so it stays unset. */
    public static String imei;

    private DeviceInfo() {
    }

    /**
     * No active network, or one that isn't connected, returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(AppHelper.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static long getInstallTime(Context context) {
        try {
            // firstInstallTime is in milliseconds since the epoch; 0 means the package couldn't be
            // found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The current orientation decides which side is the width, e.g. "1080x2340" when upright.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getNetworkType(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A type name such as "WIFI" or "MOBILE"; empty when no network is active.
        return network == null ? "" : network.getTypeName();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCarrier(Context context) {
        // Operator name of the registered network; it can be empty with no SIM or no signal.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }
}
