/*
 * Builds a ThreadPoolExecutor whose threads come from a NamedThreadFactory made with the given
 * name and, in the second constructor, a caller-supplied factory. Either constructor can
 * optionally let idle core threads expire.
 */
package unnamed;

import com.didiglobal.booster.instrument.NamedThreadFactory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedThreadPoolExecutor
extends ThreadPoolExecutor {
    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> workQueue, String name, boolean allowCoreTimeout) {
        // Passes null as the inner factory, and the superclass's default AbortPolicy handles
        // rejected tasks.
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, workQueue, new NamedThreadFactory(null, name));
        // Core threads may only time out when a positive keep-alive time is set.
        if (allowCoreTimeout) {
            // ThreadPoolExecutor throws IllegalArgumentException if core timeout is enabled with a
            // zero keep-alive, so 0 seconds gives false here instead.
            this.allowCoreThreadTimeOut(this.getKeepAliveTime(timeUnit) > 0L);
        }
    }

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler rejectedExecutionHandler, String name, boolean allowCoreTimeout) {
        // Unlike the first constructor, this one uses both the caller's factory, given to
        // NamedThreadFactory with the name, and the caller's rejection handler.
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, workQueue, new NamedThreadFactory(threadFactory, name), rejectedExecutionHandler);
        if (allowCoreTimeout) {
            this.allowCoreThreadTimeOut(this.getKeepAliveTime(timeUnit) > 0L);
        }
    }
}
