/*
 * Collects package, version, channel and device build fields into one JSON object for ad SDK
 * requests.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device and app parameters sent with the ad SDK's requests. */
public final class DeviceParamsBuilder {

    private DeviceParamsBuilder() {
    }

    public static JSONObject build(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("package", context.getPackageName());
            // If the package lookup fails, the catch leaves only "package" in the result; the
            // object is still returned, never null.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("versionName", info.versionName);
            params.put("channel", ChannelUtils.getChannel(context));
            params.put("brand", Build.BRAND);
            params.put("manufacturer", Build.MANUFACTURER);
            params.put("model", Build.MODEL);
            params.put("osVersion", Build.VERSION.RELEASE);
            // sdkInt is stored as a number; the other values are stored as strings.
            params.put("sdkInt", Build.VERSION.SDK_INT);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return params;
    }
}
