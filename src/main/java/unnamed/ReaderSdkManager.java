/*
 * A lazily created singleton that holds only the application context. The first caller's context
 * decides the instance, and contexts passed later are ignored.
 */
package unnamed;

import android.content.Context;

/** The reader module's manager, made once with the application context. */
public final class ReaderSdkManager {

    private static ReaderSdkManager instance;

    public final Context context;

    private ReaderSdkManager(Context context) {
        // The application context is kept rather than the one passed, so an activity given here is
        // not held for the singleton's whole life.
        this.context = context.getApplicationContext();
    }

    public static synchronized ReaderSdkManager getInstance(Context context) {
        if (instance == null) {
            instance = new ReaderSdkManager(context);
        }
        return instance;
    }
}
