/*
 * A static started flag, set under the class lock; calling init any number of times leaves it
 * true.
 */
package unnamed;

/** Marks the boost module as started; the first BoostManager calls it, later calls change nothing. */
public final class SdkInitializer {

    public static boolean initialized;

    private SdkInitializer() {
    }

    public static synchronized void init() {
        initialized = true;
    }
}
