/*
 * A static holder for one int; volatile, so a value set on one thread is seen on others.
 */
package unnamed;

/** Keeps the flag the attribution answer gives for the SDK. */
public final class SdkUtil {

    public static volatile int flag;

    private SdkUtil() {
    }

    public static void setFlag(int value) {
        flag = value;
    }
}
