/*
 * Builds the device parameters from the application and stores them on the AdConfigManager
 * singleton; they stay at their earlier value until run finishes.
 */
package unnamed;

import android.app.Application;

/** Builds the device parameters for the ad module off the main thread and keeps them. */
public final class ModuleInitTask implements Runnable {

    private final Application application;

    public ModuleInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        AdConfigManager.getInstance().deviceParams = DeviceParamsBuilder.build(application);
    }
}
