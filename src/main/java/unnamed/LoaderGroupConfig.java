/*
 * Holder of one position's loader settings, all fixed at construction.
 */
package unnamed;

import java.util.List;

/** An ad position's loader settings: its ids, its loader items, the request it serves and the loaders' timeout. */
public class LoaderGroupConfig {
    public final String positionId;
    public final String positionTag;
    public final String slotId;
    public final List<LoaderItem> items;
    public final NativeAdRequest request;
    /**
     * LoaderMonitorImpl uses this as the delay before a started loader's timeout runnable fires.
     */
    public final long timeoutMillis;

    public LoaderGroupConfig(String positionId, String positionTag, String slotId, List<LoaderItem> items,
            NativeAdRequest request, long timeoutMillis) {
        this.positionId = positionId;
        this.positionTag = positionTag;
        this.slotId = slotId;
        this.items = items;
        this.request = request;
        this.timeoutMillis = timeoutMillis;
    }
}
