/*
 * A plain data holder for an attribution answer, filled field by field by ApiHelper.fillResponse.
 */
package unnamed;

import android.text.TextUtils;

/** An attribution result: its status (200, or -1, -2, 500 on failure) and the channel the install came through. */
public class AttributionResponse {

    public int status;
    public String channel;
    public boolean isOrganic;
    public int channelType;
    public boolean fromCache;
    public int flag;

    /** A result is valid when it names a channel. */
    public boolean isValid() {
        // Both a null and an empty channel count as invalid.
        return !TextUtils.isEmpty(channel);
    }
}
