package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's module services, each found by its interface. */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }
}
