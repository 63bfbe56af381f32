/*
 * Marker interface for ad-loader callbacks that adds nothing to BaseCallback.
 */
package unnamed;

public interface AdLoaderCallback extends BaseCallback {
}
