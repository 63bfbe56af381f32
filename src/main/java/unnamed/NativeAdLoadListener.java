/*
 * Receives the outcome of a native ad request and reports it to a NativeAdHost. On success the
 * first ad is bound to the host, its media info is stored, and it is wrapped with the host's
 * callback before that callback hears of the load. SDK errors and empty results both call
 * onLoadStart and then onLoadFailed on the host.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class NativeAdLoadListener implements KsLoadManager.NativeAdListener {
    public final NativeAdHost owner;
    public NativeAdLoadListener(NativeAdHost owner) {
        this.owner = owner;
    }
    @Override
    public void onError(int code, String msg) {
        LogText.text("");
        owner.onLoadStart();
        // The failure text is the numeric code, a LogText piece and the SDK message joined
        // together.
        owner.onLoadFailed(new StringBuilder().append(code).append(LogText.text("")).append(msg).toString());
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
        // Only the first ad is used; a null list, an empty list or a null first entry all take the
        // failure path.
        if (adList != null && !adList.isEmpty() && adList.get(0) != null) {
            NativeAdHost.bindAd(owner, adList.get(0));
            owner.setMediaInfo(NativeAdHost.getNativeAd(owner).getMediaExtraInfo());
            // The wrapper reads the ad back through getNativeAd, so bindAd must run first.
            NativeAdHost.setAdWrapper(owner, new NativeAdWrapper(NativeAdHost.getNativeAd(owner), owner.callback));
            if (owner.callback != null) {
                owner.callback.onAdLoaded();
            }
        } else {
            owner.onLoadStart();
            owner.onLoadFailed(LogText.text(""));
        }
    }
}
