/*
 * Fails an ad loader that has run out of time: it picks an error code from the loader's request
 * state, reports the error, stops loading, passes the failure to the loader and then marks it
 * timed out.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public final class AdLoadRunnable implements Runnable {
    public final AdLoader loader;

    public AdLoadRunnable(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public final void run() {
        int errorCode;
        AdLoader adLoader = this.loader;
        // The code is 511 only when the loader has sent a request and is still waiting for the
        // reply; in every other case it is 500.
        int pending = 1;
        if (!adLoader.hasRequested() || !adLoader.isWaitingResponse()) {
            pending = 0;
        }
        if (pending != 0) {
            errorCode = 511;
        } else {
            errorCode = 500;
        }
        String message = LogText.decode(pending != 0 ? "" : "");
        ApiHelper.INSTANCE.reportAdError(adLoader.sessionId, adLoader.positionId, adLoader.adSource.getSourceType(), errorCode, message);
        // Loading is stopped before the failure callback runs, and the timeout flag is set last,
        // after both.
        adLoader.stopLoad();
        adLoader.onLoadFailed(errorCode + LogText.decode("") + message);
        adLoader.timedOut = true;
        StringDecoder.check("", "", "");
    }
}
