/*
 * A stateless singleton; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/** The app's interceptor for the ad SDK's requests. */
public final class AdRequestInterceptor {

    public static final AdRequestInterceptor INSTANCE = new AdRequestInterceptor();

    private AdRequestInterceptor() {
    }
}
