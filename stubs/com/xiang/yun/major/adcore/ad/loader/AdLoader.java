/*
 * Stand-in for the ad SDK's loader base class (com.xiang.yun adcore, not served here): it keeps one ad request's ids
 * and its request state; the app's loaders extend it, load their ad and show it.
 */
package com.xiang.yun.major.adcore.ad.loader;

import android.app.Activity;

import java.util.UUID;

public abstract class AdLoader {
    public String sessionId;
    public String positionId;
    public String sceneId;
    public String adId;
    public String requestId;
    public String trackerKey;
    public AdSource adSource;
    public int requestCount;
    public int priority;
    public boolean loadSucceeded;
    public boolean timedOut;
    public AdLoader nextLoader;
    private boolean requested;
    private boolean waitingResponse;
    private boolean destroyed;

    /** Sends the loader's request: it waits for the ad network's answer until that comes or the load is stopped. */
    public void load() {
        requested = true;
        waitingResponse = true;
        loadSucceeded = false;
        requestId = UUID.randomUUID().toString();
        loadAd();
    }

    protected abstract void loadAd();

    public boolean hasRequested() {
        return requested;
    }

    public boolean isWaitingResponse() {
        return waitingResponse;
    }

    public void stopLoad() {
        waitingResponse = false;
    }

    public void onLoadFailed(String message) {
        loadSucceeded = false;
    }

    /** The request has had its answer. */
    public void markLoaded() {
        waitingResponse = false;
    }

    public boolean isReady() {
        return loadSucceeded && !timedOut && !destroyed;
    }

    public void destroy() {
        destroyed = true;
        stopLoad();
    }

    public void show(Activity activity) {
        if (isReady()) {
            showAd(activity);
        }
    }

    protected abstract void showAd(Activity activity);

    public static class AdSource {
        private final String sourceType;

        public AdSource(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceType() {
            return sourceType;
        }
    }
}
