/*
 * Pairs an ad key with a priority, both fixed at construction.
 */
package unnamed;

/** One loader of a position: the ad network's ad key and its place in the chain (lower first). */
public class LoaderItem {
    public final String adKey;
    public final int priority;

    public LoaderItem(String adKey, int priority) {
        this.adKey = adKey;
        this.priority = priority;
    }
}
