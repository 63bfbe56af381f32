/*
 * Static timing of the risk SDK start; RiskSdkInitTask reads startTime and writes costTime.
 */
package unnamed;

/** When the risk SDK's start began, and how long it took. */
public final class RiskSdkInitializer {

    public static long startTime;
    public static long costTime;

    private RiskSdkInitializer() {
    }
}
