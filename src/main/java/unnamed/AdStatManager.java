/*
 * An eagerly created singleton of the statistics manager, returned by getInstance.
 */
package unnamed;

/** The ad SDK's statistics manager, made once at start. */
public final class AdStatManager {

    private static final AdStatManager INSTANCE = new AdStatManager();

    public static AdStatManager getInstance() {
        return INSTANCE;
    }
}
