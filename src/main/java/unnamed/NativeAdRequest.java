/*
 * Carries a native ad position's request through load and show. When the chain reports a ready
 * result, the current loader is handed to the handler, and its ad source and content are recorded.
 * The ready flag is then set; NativeAdLoader.onShown clears it later. sourceId and adInfo stay
 * unset until a ready result arrives.
 */
package unnamed;

import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRenderFactory;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/** A native ad request with what its show needs: the handler, the container and render, and the loaded ad. */
public class NativeAdRequest extends AdRequest {
    public final String positionId;
    public final int adType;
    public final XYAdHandler adHandler;
    public final ViewGroup container;
    public final INativeAdRenderFactory renderFactory;
    public String sourceId;
    public NativeAdInfo adInfo;

    public NativeAdRequest(String positionId, int adType, XYAdHandler adHandler, ViewGroup container,
            INativeAdRenderFactory renderFactory, AdLoadCallback listener) {
        super(listener);
        this.positionId = positionId;
        this.adType = adType;
        this.adHandler = adHandler;
        this.container = container;
        this.renderFactory = renderFactory;
    }

    /** A loaded ad is handed to the handler to show, and marked ready. */
    @Override
    public void dispatchResult(boolean ready) {
        if (ready) {
            // The chain's current loader is the one that loaded; the cast to NativeAdLoader gives
            // access to adSource and adInfo.
            NativeAdLoader loader = (NativeAdLoader) chain.currentLoader;
            adHandler.loader = loader;
            sourceId = loader.adSource.getSourceType();
            adInfo = loader.adInfo;
            // The flag is keyed by position, source and type, so sourceId must be recorded before
            // this call.
            AdUtils.setAdReady(positionId, sourceId, adType, true);
        }
        // The base dispatch runs for both ready and not-ready results, and only after the fields
        // above are filled.
        super.dispatchResult(ready);
    }
}
