/*
 * Gets an ad for one position from a loader chain and reports the outcome to the app's listener.
 * handleCacheResult and handleLoadResult choose between an immediate success, a fresh chain load
 * or an immediate failure. Every outcome passes through onResult, which stores it and posts
 * AdInitRunnable; dispatchResult later hands the stored message to the listener. The hasLoader
 * flag is the state these steps share.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's request for an ad at one position: it takes the chain's loaded ad from cache or has the chain load, and
 * hands the result to its listener from the main thread's queue (AdInitRunnable).
 */
public class AdRequest implements AdLoadCallback {
    public final AdLoadCallback listener;
    public AdLoaderChain chain;
    public final Map<String, Object> statParams = new HashMap<>();
    public boolean loadTriggered;
    public boolean useCacheLoader;
    public boolean hasLoader;
    public boolean callbackTriggered;
    public boolean pendingResult;
    public String message;

    public AdRequest(AdLoadCallback listener) {
        this.listener = listener;
    }

    /**
     * Yields the chain's current loader only when the chain says it can show; otherwise null,
     * meaning nothing is cached.
     */
    public AdLoader findCacheLoader() {
        return chain.canShow() ? chain.currentLoader : null;
    }

    public AdLoader findLoader() {
        return chain.firstLoader;
    }

    /**
     * With hasLoader already true it succeeds at once without loading. Otherwise it sets hasLoader
     * from whether the chain has a first loader, then moves on to handleLoadResult.
     */
    public void handleCacheResult() {
        if (hasLoader) {
            onResult(true, null);
        } else {
            hasLoader = findLoader() != null;
            handleLoadResult();
        }
    }

    /**
     * Starts the chain only when hasLoader is true; with no loader it fails through onResult, so
     * the listener still hears back.
     */
    public void handleLoadResult() {
        if (hasLoader) {
            chain.startLoad();
        } else {
            onResult(false, LogText.decode(""));
        }
    }

    /**
     * Stores the outcome and defers delivery to the UI thread; dispatchResult reads message later,
     * so both fields are set before posting.
     */
    @Override
    public void onResult(boolean success, String message) {
        this.pendingResult = success;
        this.message = message;
        UiThread.post(new AdInitRunnable(this));
    }

    /**
     * A null listener drops the result. The flag comes from the argument and the message from the
     * last onResult.
     */
    public void dispatchResult(boolean ready) {
        if (listener != null) {
            listener.onResult(ready, message);
        }
    }

    /** Records a show: its extras join the given stat params. */
    @SuppressWarnings("unchecked")
    public void onShow(Map extras, Map params) {
        params.putAll(extras);
    }
}
