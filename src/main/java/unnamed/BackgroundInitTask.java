/*
 * A Runnable that creates a fresh AppInitializer and runs its two stale-refresh steps.
 */
package unnamed;

import android.app.Application;

/** Run in the background at start: refreshes the configs that have grown stale. */
public final class BackgroundInitTask implements Runnable {

    private final Application application;

    public BackgroundInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        AppInitializer initializer = new AppInitializer();
        // The plain refresh runs before the brand refresh.
        initializer.refreshIfStale();
        initializer.refreshIfStaleWithBrand();
    }
}
