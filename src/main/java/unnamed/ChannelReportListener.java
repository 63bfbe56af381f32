/*
 * Volley success callback for the channel report; any JSON answer counts as success, whatever its
 * content.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** Notes that the channel report went through. */
public final class ChannelReportListener implements Response.Listener<JSONObject> {

    private final ChannelReporter reporter;

    public ChannelReportListener(ChannelReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onResponse(JSONObject response) {
        reporter.reported = true;
    }
}
