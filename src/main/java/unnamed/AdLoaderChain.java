/*
 * Runs a group of ad loaders in chain mode and routes its decisions through a LoaderMonitorImpl.
 * Show and finish events are wrapped in the monitor's preHandle and postHandle calls, and the
 * monitor decides whether a loader may be used or replaced. startLoad clears the monitor, copies
 * the position and slot ids into the monitor and the callback bridge, and then does one of three
 * things: it stops, it reports that every loader failed, or it posts a LoadTask to the UI thread.
 * onRelease detaches the monitor and drops the loader list.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Objects;

public abstract class AdLoaderChain extends AdLoaderGroup {
    public List<LoaderItem> loaderList;
    /**
     * startLoad casts this to LoadCallbackBridgeImpl and writes to it before any check, so it must
     * be assigned before loading starts.
     */
    public LoadCallbackBridge callbackHolder;
    public final LoaderMonitor handlerHolder;
    public String sceneTag;

    public AdLoaderChain(LoaderGroupConfig config) {
        super(config);
        this.isChainMode = true;
        // The monitor keeps a back reference to this chain; onRelease sets that reference to null.
        this.handlerHolder = new LoaderMonitorImpl(this);
    }

    @Override
    public void onLoaderShown(AdLoader loader) {
        ((LoaderMonitorImpl) this.handlerHolder).preHandle(loader, true);
        super.onLoaderShown(loader);
        ((LoaderMonitorImpl) this.handlerHolder).postHandle(loader, true);
    }

    @Override
    public boolean canReplaceLoader(AdLoader originLoader, AdLoader loader) {
        return ((LoaderMonitorImpl) this.handlerHolder).canReplace(originLoader, loader);
    }

    @Override
    public boolean isLoaderAvailable(AdLoader loader) {
        // A loader counts as available once its load has succeeded or it reports that it is ready.
        return loader.loadSucceeded || loader.isReady();
    }

    @Override
    public void onLoaderFinish(AdLoader loader) {
        ((LoaderMonitorImpl) this.handlerHolder).preHandle(loader, false);
        super.onLoaderFinish(loader);
        ((LoaderMonitorImpl) this.handlerHolder).postHandle(loader, false);
    }

    @Override
    public boolean canUseLoader(AdLoader loader) {
        return ((LoaderMonitorImpl) this.handlerHolder).canUse(loader);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        LoaderMonitorImpl handler = (LoaderMonitorImpl) this.handlerHolder;
        if (handler.mainHandler != null) {
            // A null token removes every queued message and runnable on that handler.
            handler.mainHandler.removeCallbacksAndMessages(null);
        }
        handler.pendingLoaders.clear();
        handler.chain = null;
        this.loaderList = null;
    }

    @Override
    public void resetHandler() {
        ((LoaderMonitorImpl) this.handlerHolder).reset();
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
    }

    public abstract String getSlotId();

    public abstract boolean canShow();

    public abstract boolean isLoadable();

    @Override
    public void onPrepare() {
    }

    public void onAllLoadersFailed() {
    }

    @Override
    public boolean isExhausted() {
        // A released chain (null list) or an empty list also counts as exhausted.
        return super.isExhausted() || this.loaderList == null || this.loaderList.size() == 0;
    }

    public boolean shouldSkipLoad() {
        // Hook that subclasses can override; returning true makes startLoad return once the ids
        // have been copied.
        return false;
    }

    @Override
    public void startLoad() {
        LogText.decode("");
        LogText.decode("");
        LoaderMonitorImpl handler = (LoaderMonitorImpl) this.handlerHolder;
        // Pending loaders and queued messages from the previous round are cleared, so they cannot
        // act on the new load.
        handler.pendingLoaders.clear();
        handler.mainHandler.removeCallbacksAndMessages(null);
        LoaderMonitor monitor = this.handlerHolder;
        String tag = this.positionTag;
        String positionId = this.positionId;
        String slotId = getSlotId();
        LoaderMonitorImpl handler2 = (LoaderMonitorImpl) monitor;
        handler2.positionId = positionId;
        handler2.slotId = slotId;
        handler2.positionTag = tag;
        LoadCallbackBridge callbackHolder2 = this.callbackHolder;
        String slotId2 = getSlotId();
        String positionId2 = this.positionId;
        LoadCallbackBridgeImpl impl = (LoadCallbackBridgeImpl) callbackHolder2;
        impl.positionId = positionId2;
        impl.slotId = slotId2;
        // This check runs after the ids are copied, so the monitor and the bridge carry the
        // current ids even when the load is skipped.
        if (shouldSkipLoad()) {
            return;
        }
        // When the chain is not loadable, subclasses are told every loader failed and the load is
        // finished at once.
        if (!isLoadable()) {
            LogText.decode("");
            onAllLoadersFailed();
            finishLoad();
            return;
        }
        LoadCallbackBridge callbackHolder3 = this.callbackHolder;
        ChainLoadCallback callback = new ChainLoadCallback(this);
        LoadCallbackBridgeImpl impl2 = (LoadCallbackBridgeImpl) callbackHolder3;
        Objects.requireNonNull(impl2);
        // The actual load runs later on the UI thread, with ChainLoadCallback reporting the
        // results back to this chain.
        UiThread.runOnUiThread(new LoadTask(impl2, callback));
    }

    @Override
    public void releaseLoaders() {
        // Removing each loader from the monitor and destroying currentLoader happen only inside
        // the logging branch; the superclass release runs in every case.
        if (LogConfig.isLogEnabled()) {
            getSlotId();
            LogText.decode("");
            // The chain is walked through the nextLoader links, starting from firstLoader, until a
            // null link.
            for (AdLoader loader = this.firstLoader; loader != null; loader = loader.nextLoader) {
                ((LoaderMonitorImpl) this.handlerHolder).removeLoader(loader);
                getSlotId();
                LogText.decode("");
                LogText.decode("");
                LogText.decode("");
            }
            if (this.currentLoader != null) {
                getSlotId();
                LogText.decode("");
                String positionId = this.currentLoader.positionId;
                LogText.decode("");
                int priority = this.currentLoader.priority;
                LogText.decode("");
                this.currentLoader.destroy();
                LogText.decode("");
            }
            getSlotId();
            LogText.decode("");
        }
        super.releaseLoaders();
    }
}
