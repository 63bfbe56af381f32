/*
 * Stand-in for the ad SDK's ad handler (com.xiang.yun adcore, not served here): it shows the loaded loader it was given,
 * keeps what it is told of the shown ad, and hands its listener to the show.
 */
package com.xiang.yun.major.adcore.core;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class XYAdHandler {
    public final Listener listener;
    public AdLoader loader;
    public Object adInfo;
    public boolean adReady;

    public XYAdHandler(Listener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (loader != null) {
            loader.show(activity);
        }
    }

    /** Told of the ad being shown and whether it was ready. */
    public void o00oOO(Object adInfo, boolean adReady) {
        this.adInfo = adInfo;
        this.adReady = adReady;
    }

    public static Listener OoooOo0(XYAdHandler handler) {
        return handler.listener;
    }

    public interface Listener {
        /** The ad has been shown. */
        void ooooOoo0();
    }
}
