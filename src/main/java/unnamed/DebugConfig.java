/*
 * Exposes the build's debug flag; with BuildFlags.DEBUG false it returns false.
 */
package unnamed;

public final class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return BuildFlags.DEBUG;
    }
}
