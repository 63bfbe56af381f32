/*
 * A listener interface with three events: load success, load failure with a message, and display.
 */
package unnamed;

/** Told what becomes of a loader's ad. */
public interface BaseCallback {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdShowed();
}
