/*
 * Process-wide log flag; volatile, so a change made on one thread is seen by the others.
 */
package unnamed;

public final class LogSwitch {

    private static volatile boolean logEnabled;

    private LogSwitch() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
