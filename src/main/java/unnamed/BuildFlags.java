/*
 * Compile-time build switches; DebugConfig.isDebug reads DEBUG.
 */
package unnamed;

/** Flags of this build: a release build. */
public final class BuildFlags {

    public static final boolean DEBUG = false;

    private BuildFlags() {
    }
}
