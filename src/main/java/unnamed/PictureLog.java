package unnamed;

import android.util.Log;

/** The image loader's log, at the given android.util.Log priority. */
public final class PictureLog {

    private PictureLog() {
    }

    public static void log(int priority, Throwable error, String message) {
        Log.println(priority, "PictureLoader", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
