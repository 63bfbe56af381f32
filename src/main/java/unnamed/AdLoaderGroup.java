/*
 * Base for the loaders of one ad position, linked through nextLoader starting at firstLoader. As
 * each loader finishes, onLoaderFinish keeps the best usable one in currentLoader and reports the
 * result to the config's request. Subclasses supply the load order and the rules for availability,
 * use and replacement.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The loaders of one ad position: keeps the loader whose ad is used and tells the position's request when done. */
public abstract class AdLoaderGroup {
    public final LoaderGroupConfig config;
    public final String positionId;
    public final String positionTag;
    public boolean isChainMode;
    public AdLoader firstLoader;
    public AdLoader currentLoader;

    public AdLoaderGroup(LoaderGroupConfig config) {
        this.config = config;
        this.positionId = config.positionId;
        this.positionTag = config.positionTag;
    }

    public abstract void startLoad();

    public abstract boolean canReplaceLoader(AdLoader originLoader, AdLoader loader);

    public abstract boolean isLoaderAvailable(AdLoader loader);

    public abstract boolean canUseLoader(AdLoader loader);

    public abstract void resetHandler();

    public abstract void onVisibleChanged(boolean isVisible);

    public abstract void onPrepare();

    /** A shown ad is spent. */
    public void onLoaderShown(AdLoader loader) {
        if (currentLoader == loader) {
            currentLoader = null;
        }
    }

    /** A loader has its answer; the load is done when its ad is used or no loader follows it. */
    public void onLoaderFinish(AdLoader loader) {
        // A loader that has already timed out is ignored, so it neither changes currentLoader nor
        // reports a second result.
        if (loader.timedOut) {
            return;
        }
        if (isLoaderAvailable(loader) && canUseLoader(loader)
                && (currentLoader == null || canReplaceLoader(currentLoader, loader))) {
            currentLoader = loader;
        }
        // The result is sent once a usable ad is in hand or the last loader of the chain is done.
        // For example, if the first of two loaders fails, nothing is sent until the second one
        // finishes.
        if (currentLoader != null || loader.nextLoader == null) {
            finishLoad();
        }
    }

    public void finishLoad() {
        // success is true exactly when a loader has been kept.
        config.request.onResult(currentLoader != null, currentLoader != null ? null : LogText.decode(""));
    }

    /** Every loader has been asked and none has an ad. */
    public boolean isExhausted() {
        for (AdLoader loader = firstLoader; loader != null; loader = loader.nextLoader) {
            // A loader not yet asked, or one still holding an ad, means the chain is not
            // exhausted.
            if (!loader.hasRequested() || isLoaderAvailable(loader)) {
                return false;
            }
        }
        // An empty chain counts as not exhausted.
        return firstLoader != null;
    }

    public void onRelease() {
        releaseLoaders();
    }

    public void releaseLoaders() {
        for (AdLoader loader = firstLoader; loader != null; loader = loader.nextLoader) {
            loader.destroy();
        }
        // Cleared after destroying, so later calls see no loaders.
        firstLoader = null;
        currentLoader = null;
    }
}
