/*
 * Single-method callback given a success flag and a message string.
 */
package unnamed;

/** Told the result of an ad load. */
public interface AdLoadCallback {
    void onResult(boolean success, String message);
}
