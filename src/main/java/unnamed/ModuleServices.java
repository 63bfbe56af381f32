/*
 * Registry keyed by interface class; register keeps one service per type, replacing any earlier
 * one, and getService returns it or null.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The modules' services, found by their interface. */
public final class ModuleServices {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ModuleServices() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T getService(Class<T> type) {
        // cast lets null through, so a type never registered gives null.
        return type.cast(SERVICES.get(type));
    }
}
