/*
 * Callback interface with one method, given the scene, position and source type strings.
 */
package unnamed;

/** Told of each ad request a loader makes. */
public interface AdListener {
    void onAdRequest(String sceneId, String positionId, String sourceType);
}
