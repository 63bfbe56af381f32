/*
 * Runs on an ad show event: checks whether the ad for the request's position, source and type is
 * ready, passes the ad info and that result to the request's handler, records the show with the
 * given extras and stat params, and then hands the host's onShown callback to UiThread.post.
 */
package unnamed;

import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Map;

public final class AdShowTask implements Runnable {

    public final NativeAdLoader adHost;
    public final Map extras;

    public AdShowTask(NativeAdLoader adHost, Map extras) {
        this.adHost = adHost;
        this.extras = extras;
    }

    @Override
    public final void run() {
        NativeAdRequest adConfig = adHost.adConfig;

        boolean adReady = AdUtils.isAdReady(adConfig.positionId, adConfig.sourceId, adConfig.adType);
        XYAdHandler adHandler = adConfig.adHandler;
        if (adHandler != null) {
            // Skipped when the request has no handler, but the static OoooOo0 call below still
            // receives that null handler.
            adHandler.o00oOO(adConfig.adInfo, adReady);
        }
        adConfig.onShow(extras, adConfig.statParams);
        XYAdHandler.OoooOo0(adHandler).ooooOoo0();
        UiThread.post(() -> adHost.onShown());
    }
}
