/*
 * Single shared instance whose load passes straight through to ConfigCenter's shared instance.
 */
package unnamed;

/** Loads the kept online config at start. */
public final class AdConfigLoader {

    private static final AdConfigLoader INSTANCE = new AdConfigLoader();

    public static AdConfigLoader getInstance() {
        return INSTANCE;
    }

    public void load() {
        ConfigCenter.getInstance().load();
    }
}
