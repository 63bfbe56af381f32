package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** The answer to a posted event: the server has it, nothing is left to do. */
public final class SendSuccessListener implements Response.Listener<JSONObject> {

    private final int eventType;
    private final String data;

    public SendSuccessListener(int eventType, String data) {
        this.eventType = eventType;
        this.data = data;
    }

    @Override
    public void onResponse(JSONObject answer) {
    }
}
