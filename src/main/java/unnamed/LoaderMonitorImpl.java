/*
 * Tracks each started loader's timeout runnable on the main looper and cancels it when the loader
 * reports back. After a loader ends without showing an ad, the next loader in its chain starts,
 * unless the chain already has a current loader. A lower priority number wins replacement, and
 * reset drops every pending timeout.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/** Runs a chain's loaders one after the other, each with its timeout (AdLoadRunnable), and reports each request. */
public class LoaderMonitorImpl implements LoaderMonitor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each started loader to its own timeout so removeLoader cancels the right one.
     */
    public final Map<AdLoader, Runnable> pendingLoaders = new HashMap<>();
    public AdLoaderChain chain;
    public String positionId;
    public String slotId;
    public String positionTag;

    public LoaderMonitorImpl(AdLoaderChain chain) {
        this.chain = chain;
    }

    public void startLoader(AdLoader loader) {
        Runnable timeout = new AdLoadRunnable(loader);
        pendingLoaders.put(loader, timeout);
        // The timeout is armed before load, so even a loader that answers at once finds its entry
        // to remove.
        mainHandler.postDelayed(timeout, chain.config.timeoutMillis);
        loader.load();
    }

    public void preHandle(AdLoader loader, boolean shown) {
        removeLoader(loader);
        // Only a loader that neither showed nor timed out gets its result reported.
        if (!shown && !loader.timedOut) {
            new AdRequestListener(loader).onResult(loader.loadSucceeded, null);
        }
    }

    /** After a loader without an ad, the next one loads while the chain has no ad. */
    public void postHandle(AdLoader loader, boolean shown) {
        // Stops when an ad showed, the loader timed out, the chain is gone or another loader is
        // already current.
        if (shown || loader.timedOut || chain == null || chain.currentLoader != null) {
            return;
        }
        if (loader.nextLoader != null) {
            startLoader(loader.nextLoader);
        }
    }

    public boolean canReplace(AdLoader originLoader, AdLoader loader) {
        // For example, priority 1 may replace an origin of 2, but equal priorities never replace
        // each other.
        return loader.priority < originLoader.priority;
    }

    public boolean canUse(AdLoader loader) {
        return chain != null && !loader.timedOut;
    }

    public void reset() {
        // A null token removes every callback on this handler, so all timeouts stop.
        mainHandler.removeCallbacksAndMessages(null);
        pendingLoaders.clear();
    }

    public void removeLoader(AdLoader loader) {
        Runnable timeout = pendingLoaders.remove(loader);
        if (timeout != null) {
            mainHandler.removeCallbacks(timeout);
        }
    }
}
