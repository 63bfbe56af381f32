/*
 * Runnable that takes the AdRequest held by an AdRequestHolder and flags that loading has started.
 * It looks up a loader through either the cache path or the regular path, records whether one was
 * found, then calls the result handler for that same path.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public final class AdLoadRunnable2 implements Runnable {
    public final AdRequestHolder owner;

    public AdLoadRunnable2(AdRequestHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void run() {
        AdRequestHolder holder = this.owner;
        AdRequest adRequest = holder.adRequest;
        adRequest.loadTriggered = true;
        LogText.log("");
        // One flag picks both the lookup and the handler, and hasLoader is already set when the
        // handler runs.
        if (adRequest.useCacheLoader) {
            AdLoader loader = adRequest.findCacheLoader();
            adRequest.hasLoader = loader != null;
            adRequest.handleCacheResult();
        } else {
            adRequest.hasLoader = adRequest.findLoader() != null;
            adRequest.handleLoadResult();
        }
    }
}
