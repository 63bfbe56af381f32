/*
 * Extends the base response with fields that ApiHelper.parseAttribution fills; blockedChannels and
 * secondAttribution stay null when the answer lacks them.
 */
package unnamed;

import java.util.List;

/** An attribution result with its error code, the event types it lists and the second attribution. */
public class AttributionInfo extends AttributionResponse {

    public int errorCode;
    public List<String> blockedChannels;
    public SecondAttribution secondAttribution;

    public static class SecondAttribution {
        public long time;
    }
}
