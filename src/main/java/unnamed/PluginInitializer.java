/*
 * Keeps the Application in a static field so plugin code can reach it; the field stays null until
 * init runs.
 */
package unnamed;

import android.app.Application;

/** Gives the app's plugins the application. */
public final class PluginInitializer {

    public static Application application;

    private PluginInitializer() {
    }

    public static void init(Application app) {
        application = app;
    }
}
