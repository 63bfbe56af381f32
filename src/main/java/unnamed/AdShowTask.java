package unnamed;

import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Map;

/**
 * Reports ad readiness to the handler, records the show with its stat params, then posts onShown.
 */
public final class AdShowTask implements Runnable {

    public final AdLoader2 adHost;
    public final Map extras;

    public AdShowTask(AdLoader2 adHost, Map extras) {
        this.adHost = adHost;
        this.extras = extras;
    }

    @Override
    public final void run() {
        AdLoader2 adHost = this.adHost;
        Map extras = this.extras;

        AdConfig2 adConfig = adHost.adConfig;

        // Readiness is checked against the current position, source and type before the handler is
        // told.
        boolean adReady = AdUtils.isAdReady(adConfig.positionId, adConfig.sourceId, adConfig.adType);
        AdConfig2 adConfig2 = adHost.adConfig;
        XYAdHandler xYAdHandler = adConfig2.adHandler;
        if (xYAdHandler != null) {
            xYAdHandler.o00oOO(adConfig2.adInfo, adReady);
        }
        AdRequest adRequest = adHost.adConfig;
        adRequest.onShow(extras, adRequest.statParams);
        XYAdHandler.OoooOo0(adHost.adConfig.adHandler).ooooOoo0();
        // onShown is posted rather than called directly.
        UiThread.post(() -> adHost.onShown());
    }
}
