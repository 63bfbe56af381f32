/*
 * Volley JSON request built from a Builder that holds the method (POST by default), URL, body,
 * listeners, queue and app key. execute and enqueue both add the request to the builder's queue,
 * so calls return at once and the answer arrives on the listeners. Headers are computed afresh on
 * each send.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** A JSON request to the app's servers, sent on the app's Volley queue with the app key and device id as headers. */
public class JsonRequest extends JsonObjectRequest implements RequestFactory, ApiRequest {

    private final RequestQueue queue;
    private final String appKey;

    public JsonRequest(Builder builder) {
        super(builder.method, builder.url, builder.body, builder.successListener, builder.errorListener);
        queue = builder.queue;
        appKey = builder.appKey;
        if (builder.retryPolicy != null) {
            // Without a builder policy, Volley's default retry policy stays.
            setRetryPolicy(builder.retryPolicy);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // The fresh map replaces Volley's default headers entirely.
        Map<String, String> headers = new HashMap<>();
        headers.put("App-Key", appKey);
        // Read on each send; a null or empty id leaves the Device-Id header out.
        String deviceId = DeviceInfo.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            headers.put("Device-Id", deviceId);
        }
        return headers;
    }

    @Override
    public void enqueue() {
        queue.add(this);
    }

    @Override
    public void execute() {
        enqueue();
    }

    public static class Builder {
        public final RequestQueue queue;
        public final String appKey;
        public String url;
        public JSONObject body;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;
        /**
         * POST unless the caller changes it before build.
         */
        public int method = Request.Method.POST;
        public RetryPolicy retryPolicy;

        public Builder(RequestQueue queue, String appKey) {
            this.queue = queue;
            this.appKey = appKey;
        }

        public JsonRequest build() {
            return new JsonRequest(this);
        }
    }
}
