/*
 * log writes the text at debug level under the LogText tag; the other three methods return their
 * argument untouched, so callers get exactly what they pass in.
 */
package unnamed;

import android.util.Log;

/**
 * The app's hidden strings. Their encoded form is not decoded here: each call hands back what it is given.
 */
public final class LogText {

    private LogText() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String getString(String text) {
        return text;
    }

    public static String text(String text) {
        return text;
    }

    public static void log(String text) {
        Log.d("LogText", text);
    }
}
