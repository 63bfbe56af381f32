/*
 * On any Volley error, hands the event's type and data to ApiHelper.api.sendCached; the error
 * itself is never inspected.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A posted event that failed is kept to be sent later. */
public final class SendErrorListener implements Response.ErrorListener {

    private final int eventType;
    private final String data;

    public SendErrorListener(int eventType, String data) {
        this.eventType = eventType;
        this.data = data;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ApiHelper.api.sendCached(eventType, data, true, false);
    }
}
