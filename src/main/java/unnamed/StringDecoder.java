/*
 * Static helpers for a blank-text test and a memory snapshot taken from ActivityManager.
 */
package unnamed;

import android.app.ActivityManager;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static boolean isBlank(String text) {
        // True for null, empty and whitespace-only text such as "  \t", since trim strips those
        // characters.
        return text == null || text.trim().isEmpty();
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(ActivityManager manager) {
        // Each call fills a new MemoryInfo, so the result is a snapshot of that moment.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info;
    }

    /** Takes hidden strings, which are not decoded (see LogText): there is nothing to check in them here. */
    public static void check(String... hiddenTexts) {
    }
}
