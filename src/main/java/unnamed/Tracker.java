/*
 * Times named spans with elapsedRealtime in a concurrent map, so start and end may be called from
 * different threads.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Logs how long each scan type took, from start to end. */
public final class Tracker {

    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();

    public void start(String type) {
        // A second start for a type before its end replaces the earlier time.
        startTimes.put(type, SystemClock.elapsedRealtime());
    }

    public void end(String type) {
        // remove makes each start good for one end; an end without a matching start logs nothing.
        Long start = startTimes.remove(type);
        if (start != null) {
            Log.d("Tracker", type + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static final class Holder {
        public static final Tracker INSTANCE = new Tracker();
    }
}
