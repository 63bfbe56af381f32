/*
 * Holds a process-wide test-mode switch, false until something sets it.
 */
package unnamed;

/** Whether the app runs in test mode, against the test server. */
public final class EnvConfig {

    public static boolean testMode;

    private EnvConfig() {
    }

    public static boolean isTestServer() {
        return testMode;
    }
}
