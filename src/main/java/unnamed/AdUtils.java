/*
 * Tracks ready ads as string keys in a synchronized set, so any thread may mark or query them.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Which loaded ads, by position, source and type, are ready to show. */
public final class AdUtils {
    private static final Set<String> READY_ADS = Collections.synchronizedSet(new HashSet<>());

    private AdUtils() {
    }

    public static void setAdReady(String positionId, String sourceId, int adType, boolean ready) {
        // The key joins position, source and type with bars: pos1, src2 and type 3 give
        // pos1|src2|3. isAdReady builds the same form.
        String key = positionId + "|" + sourceId + "|" + adType;
        if (ready) {
            READY_ADS.add(key);
        } else {
            READY_ADS.remove(key);
        }
    }

    public static boolean isAdReady(String positionId, String sourceId, int adType) {
        return READY_ADS.contains(positionId + "|" + sourceId + "|" + adType);
    }
}
