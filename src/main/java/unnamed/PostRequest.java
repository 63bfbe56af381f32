/*
 * Holds only a Builder for JSON requests: create takes a request queue, and the constructor reads
 * the app key from AppConfig and passes both to JsonRequest.Builder. The URL, method and success
 * and error listeners are then set one at a time, straight into the fields it inherits.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONObject;

/** The builder of a JSON request set through setters (the event posts). */
public final class PostRequest {

    private PostRequest() {
    }

    public static final class Builder extends JsonRequest.Builder {

        private Builder(RequestQueue queue) {
            super(queue, AppConfig.getAppKey());
        }

        public static Builder create(Context context, RequestQueue queue) {
            return new Builder(queue);
        }

        /**
         * The setters return nothing, so they cannot be chained; each must be called as its own
         * statement on the builder.
         */
        public void setUrl(String url) {
            this.url = url;
        }

        public void setSuccessListener(Response.Listener<JSONObject> listener) {
            successListener = listener;
        }

        public void setErrorListener(Response.ErrorListener listener) {
            errorListener = listener;
        }

        public void setMethod(int method) {
            this.method = method;
        }
    }
}
