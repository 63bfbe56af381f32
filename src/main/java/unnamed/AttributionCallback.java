/*
 * A callback interface that receives one AttributionResponse when a request finishes.
 */
package unnamed;

/** Gets the result of an attribution request. */
public interface AttributionCallback {

    void onResult(AttributionResponse response);
}
