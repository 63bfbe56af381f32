/*
 * Resolves the HOME intent to the activity the system would start for it and compares that
 * activity's package with this app's.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public final class LauncherChecker {

    private LauncherChecker() {
    }

    /** Whether this app is the device's default home launcher. */
    public static boolean check(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // With no default home chosen, the resolved activity may be the system chooser, whose
        // package differs, so the check gives false.
        ResolveInfo home = context.getPackageManager().resolveActivity(intent, 0);
        return home != null && home.activityInfo != null
                && context.getPackageName().equals(home.activityInfo.packageName);
    }
}
