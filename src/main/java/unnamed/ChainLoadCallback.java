/*
 * Answers a position config request for an ad loader chain. On success, every loader gets the
 * position's ids and the chain's tag, and loading then starts at the first loader. On error, the
 * chain is failed and then finished.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Gives the chain's loaders their position's config and starts the first; without a config the load fails. */
public class ChainLoadCallback implements AdPositionListener {
    public final AdLoaderChain chain;

    public ChainLoadCallback(AdLoaderChain chain) {
        this.chain = chain;
    }

    @Override
    public void onPositionLoaded(PositionConfigBean positionConfigBean) {
        // Walks the singly linked list from firstLoader through nextLoader, so every loader is
        // stamped before any of them starts.
        for (AdLoader loader = chain.firstLoader; loader != null; loader = loader.nextLoader) {
            loader.positionId = positionConfigBean.positionId;
            loader.sessionId = positionConfigBean.sessionId;
            loader.sceneId = chain.positionTag;
        }
        ((LoaderMonitorImpl) chain.handlerHolder).startLoader(chain.firstLoader);
    }

    @Override
    public void onPositionError(int code, String message) {
        // Failure is reported before finishLoad, so the chain ends only after its failure is
        // known.
        chain.onAllLoadersFailed();
        chain.finishLoad();
    }
}
