/*
 * Stand-in for the Kuaishou ad SDK's load manager (not served here, and no ad network is reached): it answers a native
 * ad request from the request itself, one ad for a position id made of digits and an error for any other id.
 */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    public void loadNativeAd(String positionId, NativeAdListener listener) {
        if (positionId == null || !positionId.matches("\\d+")) {
            listener.onError(-1, "invalid position id " + positionId);
            return;
        }
        listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(positionId)));
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> adList);
    }
}
