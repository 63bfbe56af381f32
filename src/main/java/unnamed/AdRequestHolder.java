/*
 * Wraps one AdRequest so it can be passed around as a single holder object.
 */
package unnamed;

/** Holds the request that AdLoadRunnable2 runs. */
public class AdRequestHolder {
    public final AdRequest adRequest;

    public AdRequestHolder(AdRequest adRequest) {
        this.adRequest = adRequest;
    }
}
