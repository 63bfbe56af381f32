/*
 * Application class that publishes itself and its context to the static holders as soon as a base
 * context is attached. In onCreate it records whether this is the first launch, then drives
 * AppInitializer through its start-up steps in a fixed order, and finally turns on attribution.
 */
package com.gmiles.cleaner.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import unnamed.AppInitializer;
import unnamed.AttributionManager;
import unnamed.MyApp;

/** The app: keeps itself as the instance, gives the singletons their context and runs the start-up calls in order. */
public class CleanerApplication extends Application {

    private static CleanerApplication instance;

    private final AppInitializer initializer = new AppInitializer();

    public static CleanerApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before any start-up step runs, so code those steps reach can already call
        // getInstance and read MyApp's context.
        instance = this;
        MyApp.Holder.INSTANCE.context = this;
        initializer.onAttachContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences preferences = getSharedPreferences("cleaner_app", MODE_PRIVATE);
        // True only on the first onCreate after install or a data clear, because the flag is read
        // before it is written.
        boolean isFirstOpen = !preferences.getBoolean("opened", false);
        // apply writes in the background; the value read above is already held in isFirstOpen.
        preferences.edit().putBoolean("opened", true).apply();
        initializer.onApplicationCreate(this);
        initializer.initSdks(this, false);
        initializer.initPush(this);
        initializer.initPlugins(this);
        initializer.initDelayed(this, isFirstOpen);
        initializer.initInBackground(this);
        AttributionManager attribution = AttributionManager.getInstance();
        attribution.isAppReady = true;
        attribution.setActive(true);
        // The callback only logs the response's status and channel.
        attribution.requestAttribution(response -> Log.i("CleanerApplication",
                "attribution: status " + response.status + ", channel " + response.channel), false);
    }
}
