/*
 * Native ad loader for a single ad key that loads through the SDK's KsLoadManager. The static
 * helpers let outside code bind the returned ad and its wrapper onto the host's fields.
 */
package unnamed;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Map;

/** The Kuaishou native ad loader: asks the Kuaishou SDK for an ad for its ad key; NativeAdLoadListener takes the answer. */
public class NativeAdHost extends NativeAdLoader {
    public static final String SOURCE_TYPE = "KuaiShou";

    public final String adKey;
    public Map<String, Object> mediaInfo;
    private KsNativeAd nativeAd;

    public NativeAdHost(String adKey) {
        this.adKey = adKey;
        // The ad id is the ad key itself.
        this.adId = adKey;
        this.adSource = new AdSource(SOURCE_TYPE);
    }

    @Override
    protected void loadAd() {
        // Every load builds a new KsLoadManager and a listener bound to this host.
        new KsLoadManager().loadNativeAd(adKey, new NativeAdLoadListener(this));
    }

    /** An answer without an ad: no ad stays bound from an earlier load. */
    public void onLoadStart() {
        // Clears both the raw ad and its wrapper.
        nativeAd = null;
        adInfo = null;
    }

    public void setMediaInfo(Map<String, Object> mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    /**
     * Static, so a listener can set the private ad field.
     */
    public static void bindAd(NativeAdHost host, KsNativeAd nativeAd) {
        host.nativeAd = nativeAd;
    }

    public static KsNativeAd getNativeAd(NativeAdHost host) {
        return host.nativeAd;
    }

    public static void setAdWrapper(NativeAdHost host, NativeAdWrapper adWrapper) {
        host.adInfo = adWrapper;
    }
}
