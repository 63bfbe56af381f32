/*
 * Holds the Application statically once init is called. The main process name comes from
 * ApplicationInfo.processName, which every process of the app reads the same.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ProcessUtils {

    public static Application application;

    private ProcessUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The main process is named in the manifest's application (the package name by default). */
    public static String getMainProcessName(Context context) {
        return context.getApplicationInfo().processName;
    }
}
