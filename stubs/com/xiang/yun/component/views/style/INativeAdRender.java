/*
 * Stand-in for the ad SDK's native ad render interface (not served here): a render puts a loaded ad into its view.
 */
package com.xiang.yun.component.views.style;

import unnamed.NativeAdInfo;

public interface INativeAdRender {
    void render(NativeAdInfo adInfo);
}
