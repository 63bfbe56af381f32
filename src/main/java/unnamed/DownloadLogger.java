/*
 * Static logging helpers that route every call through log. log writes to the Android log only
 * when the priority is WARN or higher or when isDebugEnabled is set. The tag comes from the given
 * object's class, and the message is built by FileDownloadUtils.formatString from the format and
 * its arguments.
 */
package unnamed;

import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class DownloadLogger {
    /**
     * Global switch; while it is false, DEBUG, VERBOSE and INFO calls return before any
     * formatting.
     */
    public static boolean isDebugEnabled = false;

    public static void logError(Object object, String msgFormat, Object... params) {
        log(Log.ERROR, object, null, msgFormat, params);

    }

    public static void logDebug(Object object, String msgFormat, Object... params) {
        log(Log.DEBUG, object, null, msgFormat, params);
    }

    public static void logVerbose(Object object, String msgFormat, Object... params) {
        log(Log.VERBOSE, object, null, msgFormat, params);
    }

    public static void logInfo(Object object, String msgFormat, Object... params) {
        log(Log.INFO, object, null, msgFormat, params);
    }

    public static void logWarn(Object object, String msgFormat, Object... params) {
        log(Log.WARN, object, null, msgFormat, params);
    }

    public static void log(int priority, Object object, Throwable t, String msgFormat, Object... params) {
        boolean canPrintLog = priority >= Log.WARN;
        if (canPrintLog || DownloadLogger.isDebugEnabled) {
            Log.println(priority, createLogTag(object), FileDownloadUtils.formatString(msgFormat, params));
            // The throwable is printed only when the message is printed, and it goes through
            // printStackTrace rather than under the same tag.
            if (t != null) {
                t.printStackTrace();
            }
        }
    }

    /**
     * A Class argument is used as is, so static callers can pass their class; any other object
     * gives its runtime class, and null fails at getClass. For example, an instance of
     * DownloadTask gives the tag FileDownloader.DownloadTask.
     */
    private static String createLogTag(Object object) {

        StringBuilder tagBuilder = new StringBuilder('F' + "ileDownloader" + '.');
        Class<?> type;
        if (object instanceof Class<?>) {
            type = (Class<?>) object;
        } else {
            type = object.getClass();
        }
        tagBuilder.append(type.getSimpleName());

        return tagBuilder.toString();
    }
}
