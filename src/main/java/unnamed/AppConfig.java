/*
 * Reads the app's settings from the running process. Debug mode comes from the application flags,
 * the app key from the package name and the server address from a system property.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

/** The app's settings: debug mode, its app key, and the address of the app's servers. */
public final class AppConfig {

    /** The system property holding the app servers' address (e.g. http://127.0.0.1:8080), put in front of each path. */
    public static final String SERVER_PROPERTY = "cleaner.server";

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * True when the app's flags mark it debuggable.
     */
    public boolean isDebugMode() {
        return (AppHelper.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The key the app's servers know the app by: its package name. */
    public static String getAppKey() {
        return AppHelper.getContext().getPackageName();
    }

    /**
     * Empty when the property is unset, so built URLs then start with the path alone.
     */
    public static String getServerAddress() {
        return System.getProperty(SERVER_PROPERTY, "");
    }
}
