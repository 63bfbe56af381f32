/*
 * Process-wide singleton that owns the channel report's Api and the outcome flag that
 * ChannelReportListener and ChannelReportErrorListener set. Api.post builds a JSON request from
 * RequestFactory's builder and queues it. The answer arrives later on those listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/** Reports the activity channel to the app's servers and keeps whether the report went through. */
public final class ChannelReporter {

    private static ChannelReporter instance;

    public final Api api;
    /**
     * Null until the first answer, then true or false; volatile so a write from a callback is seen
     * by other threads.
     */
    public volatile Boolean reported;

    private ChannelReporter(Context context) {
        // Keeps the application context so the long-lived singleton holds no activity.
        api = new Api(context.getApplicationContext());
    }

    /**
     * Synchronized so two first callers can't each create an instance; later calls ignore the
     * context they pass.
     */
    public static synchronized ChannelReporter getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelReporter(context);
        }
        return instance;
    }

    /** Posts a JSON body to the channel path of the app's servers. */
    public static final class Api {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        public void post(JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            JsonRequest.Builder builder = RequestFactory.createBuilder(context);
            builder.url = NetRequest.buildUrl(LogText.decode(""));
            builder.body = body;
            builder.successListener = listener;
            builder.errorListener = errorListener;
            // execute only queues the request, so post returns before any answer.
            builder.build().execute();
        }
    }
}
