/*
 * Calls TDRisk.init with the given builder. It then stores in RiskSdkInitializer.costTime the
 * milliseconds since RiskSdkInitializer.startTime and logs the figure.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;

import cn.tongdun.mobrisk.TDRisk;

/** Starts the risk SDK with its options and notes how long the start took. */
public final class RiskSdkInitTask implements Runnable {

    private final Application application;
    private final TDRisk.Builder builder;

    public RiskSdkInitTask(Application application, TDRisk.Builder builder) {
        this.application = application;
        this.builder = builder;
    }

    @Override
    public void run() {
        TDRisk.init(application, builder);
        // elapsedRealtime is not moved by wall-clock changes, and startTime must come from the
        // same clock: a start of 1000 and an end of 1250 give 250 ms.
        RiskSdkInitializer.costTime = SystemClock.elapsedRealtime() - RiskSdkInitializer.startTime;
        AppLog.log("RiskSdkInitTask", "risk sdk started in " + RiskSdkInitializer.costTime + " ms");
    }
}
