/*
 * Keeps the ad SDK's process-wide static state: the application and parameters stored by preInit,
 * the chosen server environment and a cached id. isInitAllowed, initBaseModules and isDebug all
 * read the fields preInit sets, so preInit comes first. The process-name helpers tell the main
 * process apart from any other.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/** The ad SDK's state at app start: its application, parameters, environment and the channel waiting to be set. */
public final class AdSdkCore {

    public static boolean isInitialized;
    public static Application application;
    public static AdParams params;
    public static boolean skipBaseInit;
    public static String pendingChannel;
    public static String cachedId;
    /**
     * Stays production until applyEnvironment replaces it with the environment's name.
     */
    private static String serverEnv = "production";

    private AdSdkCore() {
    }

    public static void applyEnvironment(DebugEnvironment environment) {
        serverEnv = environment.name;
    }

    public static String getServerEnv() {
        return serverEnv;
    }

    /** A sub-process keeps the application and parameters, without the main process's start. */
    public static void preInit(Application app, AdParams adParams) {
        application = app;
        params = adParams;
    }

    /**
     * True only after preInit has stored both a non-null application and non-null params.
     */
    public static boolean isInitAllowed() {
        return application != null && params != null;
    }

    /**
     * Needs preInit first, since it hands the stored application and params to the config manager.
     */
    public static void initBaseModules() {
        AdConfigManager.getInstance().init(application, params);
    }

    public static void setCachedId(String id) {
        cachedId = id;
    }

    public static boolean isDebug() {
        return params != null && params.isDebug();
    }

    public static Context getContext() {
        return application;
    }

    /**
     * From API 28 the platform reports the process name directly. Older versions search the
     * running processes for this pid and fall back to the main process name when none matches.
     */
    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return ProcessUtils.getMainProcessName(context);
    }

    /**
     * Compares the current process name with the main process name, so any other process returns
     * false.
     */
    public static boolean isMainProcess(Context context) {
        return getCurrentProcessName(context).equals(ProcessUtils.getMainProcessName(context));
    }

    /**
     * Clears only the activity channel, and only when params exist.
     */
    public static void resetChannelState() {
        if (params != null) {
            params.setActivityChannel(null);
        }
    }

    public static AdStatManager getManager() {
        return AdStatManager.getInstance();
    }
}
