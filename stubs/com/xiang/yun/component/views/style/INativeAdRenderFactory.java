/*
 * Stand-in for the ad SDK's native ad render factory interface (not served here): the app hands the SDK its render.
 */
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.NativeAdInfo;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int style, Context context, ViewGroup viewGroup, NativeAdInfo adInfo);
}
