/*
 * A stateless pass-through: the varargs array reaches EventTracker.track exactly as given.
 */
package unnamed;

/** Reports the app's statistics events: the same record as EventTracker.track. */
public final class StatsReporter {

    private StatsReporter() {
    }

    public static void report(String event, String... keyValues) {
        EventTracker.track(event, keyValues);
    }
}
