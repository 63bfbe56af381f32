/*
 * Callback interface that receives AttributionInfo once an asynchronous attribution lookup
 * completes.
 */
package unnamed;

/** Gets the result of getAttributionAsync. */
public interface ConfigCallback {

    void onResult(AttributionInfo info);
}
