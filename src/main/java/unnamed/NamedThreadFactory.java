package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that carry the given name, through the base factory when there is one.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory baseFactory;
    private final String name;

    public NamedThreadFactory(ThreadFactory baseFactory, String name) {
        this.baseFactory = baseFactory;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        if (baseFactory == null) {
            return new Thread(runnable, name);
        }
        Thread thread = baseFactory.newThread(runnable);
        thread.setName(name);
        return thread;
    }
}
