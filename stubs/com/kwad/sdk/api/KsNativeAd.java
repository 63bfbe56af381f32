/*
 * Stand-in for the Kuaishou ad SDK's native ad (not served here): the ad that KsLoadManager's stand-in makes for a
 * position id, with texts naming that position.
 */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.Map;

public class KsNativeAd {
    private final String positionId;

    public KsNativeAd(String positionId) {
        this.positionId = positionId;
    }

    public String getAppName() {
        return "Ad " + positionId;
    }

    public String getAdDescription() {
        return "Native ad for position " + positionId;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.singletonMap("positionId", positionId);
    }
}
