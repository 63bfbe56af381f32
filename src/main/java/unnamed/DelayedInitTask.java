/*
 * Deferred start-up work built with the first-open flag and the application.
 */
package unnamed;

import android.app.Application;

/** Run a while after start: asks for the online params and, on the app's first open, for the server config too. */
public final class DelayedInitTask implements Runnable {

    private final boolean isFirstOpen;
    private final Application application;

    public DelayedInitTask(boolean isFirstOpen, Application application) {
        this.isFirstOpen = isFirstOpen;
        this.application = application;
    }

    @Override
    public void run() {
        AppInitializer initializer = new AppInitializer();
        // Both answers go to ConfigCenter, which keeps and saves any JSON answer; online params
        // are requested on every start, the server config only when isFirstOpen is true.
        initializer.requestOnlineParams(application, ConfigCenter.getInstance());
        if (isFirstOpen) {
            initializer.requestServerConfig(ConfigCenter.getInstance());
        }
    }
}
