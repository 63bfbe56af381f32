/*
 * Singleton that asks the device-id SDK for a query id off the caller's thread and hands it to
 * AdSdkCore.
 */
package unnamed;

import android.content.Context;

import cn.shuzilm.core.Main;

/** Starts the device-id SDK in the background and keeps the id it gives. */
public final class DeviceIdManager {

    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    public Context context;

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        // context must be set before start, since the task reads it when it runs.
        AsyncExecutor.run(() -> AdSdkCore.setCachedId(Main.getQueryID(context)));
    }
}
