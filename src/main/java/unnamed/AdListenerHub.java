/*
 * Single holder of the listener list; the copy-on-write list lets listeners be added while others
 * iterate it, without an exception.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's registered ad listeners. */
public final class AdListenerHub {
    private static final AdListenerHub INSTANCE = new AdListenerHub();

    public final List<AdListener> listeners = new CopyOnWriteArrayList<>();

    public static AdListenerHub getInstance() {
        return INSTANCE;
    }
}
