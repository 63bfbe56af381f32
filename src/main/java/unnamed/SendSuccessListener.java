/*
 * Takes the event's type and data but keeps neither, and does nothing with the server's answer.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** The answer to a posted event: the server has it, nothing is left to do. */
public final class SendSuccessListener implements Response.Listener<JSONObject> {

    public SendSuccessListener(int eventType, String data) {
    }

    @Override
    public void onResponse(JSONObject answer) {
    }
}
