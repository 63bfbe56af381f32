/*
 * Gives the base module a single entry point to the application context, read from MyApp's holder
 * on each call.
 */
package com.gmiles.base;

import android.content.Context;

import unnamed.MyApp;

/** The base module's view of the app: its context, the one the app start gives MyApp. */
public final class CommonApp {

    private static final CommonApp INSTANCE = new CommonApp();

    private CommonApp() {
    }

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the holder on every call instead of caching it, so it returns the context
     * CleanerApplication stores there in attachBaseContext.
     */
    public Context getAppContext() {
        return MyApp.Holder.INSTANCE.context;
    }
}
