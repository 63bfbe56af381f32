/*
 * A single shared instance, built once by the private constructor.
 */
package unnamed;

/** The app's listener for the ad SDK's events. */
public final class AdEventListener {

    public static final AdEventListener INSTANCE = new AdEventListener();

    private AdEventListener() {
    }
}
