/*
 * Volley error callback for the channel report; it marks the report as not done and logs the
 * error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Notes that the channel report failed. */
public final class ChannelReportErrorListener implements Response.ErrorListener {

    private final ChannelReporter reporter;

    public ChannelReportErrorListener(ChannelReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // False marks a failure, while null still means no answer has come yet.
        reporter.reported = false;
        AppLog.log("ChannelReporter", "channel report failed: " + error);
    }
}
