/*
 * Native ad loading and showing, built on AdLoader. A failure is passed to the callback. showAd
 * posts an AdShowTask to the UI thread. onShown clears the ready flag, renders adInfo into the
 * request's container and reports the show. adConfig and adInfo must both be set before onShown
 * runs, since it reads both without checks. NativeAdLoaderChain sets adConfig and callback when it
 * builds each loader.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/** The app's native ad loader: tells its callback of a failure, shows with AdShowTask, renders once shown. */
public abstract class NativeAdLoader extends AdLoader {
    public NativeAdRequest adConfig;
    public AdLoaderCallback callback;
    public NativeAdInfo adInfo;

    @Override
    public void onLoadFailed(String message) {
        // The base class handles the failure first; the callback, when set, is told afterwards,
        // and in the chain that moves on to the next loader.
        super.onLoadFailed(message);
        if (callback != null) {
            callback.onAdFailed(message);
        }
    }

    @Override
    protected void showAd(Activity activity) {
        Map<String, Object> extras = new HashMap<>();
        // Only the activity's class name goes into the extras, not the activity object itself.
        extras.put("activity", activity.getClass().getName());
        UiThread.runOnUiThread(new AdShowTask(this, extras));
    }

    /** The shown ad is no longer ready; it is rendered into the request's container. */
    public void onShown() {
        NativeAdRequest config = adConfig;
        // This clears the flag that NativeAdRequest.dispatchResult set to true for the same
        // position, source and type when the ad loaded.
        AdUtils.setAdReady(config.positionId, config.sourceId, config.adType, false);
        config.renderFactory.getNativeAdRender(config.adType, config.container.getContext(), config.container, adInfo)
                .render(adInfo);
        if (callback != null) {
            callback.onAdShowed();
        }
    }
}
