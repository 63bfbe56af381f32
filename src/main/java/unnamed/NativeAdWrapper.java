/*
 * Wraps a KsNativeAd as NativeAdInfo. The ad's app name and description go to the base constructor
 * with null as the third value, and the loader's callback is kept beside the ad.
 */
package unnamed;

import com.kwad.sdk.api.KsNativeAd;

/** A Kuaishou native ad as the app's native ad content, with its loader's callback. */
public class NativeAdWrapper extends NativeAdInfo {
    public final KsNativeAd nativeAd;
    public final AdLoaderCallback callback;

    public NativeAdWrapper(KsNativeAd nativeAd, AdLoaderCallback callback) {
        // nativeAd must not be null, since it is read here before any field is set.
        super(nativeAd.getAppName(), nativeAd.getAdDescription(), null);
        this.nativeAd = nativeAd;
        this.callback = callback;
    }
}
