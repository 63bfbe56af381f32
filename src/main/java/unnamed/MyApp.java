/*
 * Singleton whose context MmkvUtils reads, so it must be set before those reads.
 */
package unnamed;

import android.content.Context;

/** Holds the application context, set at app start. */
public final class MyApp {

    public Context context;

    public static final class Holder {
        public static final MyApp INSTANCE = new MyApp();
    }
}
