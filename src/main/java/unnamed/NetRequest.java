/*
 * Sends a JSON request with an empty body to one URL. The answer or the error goes to an optional
 * IResponse. A null response means results are dropped.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

import org.json.JSONObject;

/** A request to the app's servers whose answer (a JSON object) or error goes to an IResponse. */
public final class NetRequest {

    private final String url;

    private NetRequest(String url) {
        this.url = url;
    }

    public static NetRequest create(String url) {
        return new NetRequest(url);
    }

    /** The URL of a path on the app's servers. */
    public static String buildUrl(String path) {
        return AppConfig.getServerAddress() + path;
    }

    public void execute(IResponse response) {
        JsonRequest.Builder builder = RequestFactory.createBuilder(AppHelper.getContext());
        builder.url = url;
        // The body is always an empty JSON object; nothing from the caller goes into it.
        builder.body = new JSONObject();
        builder.successListener = answer -> {
            if (response != null) {
                response.onSuccess(answer);
            }
        };
        builder.errorListener = error -> {
            if (response != null) {
                // The failure code is the HTTP status when a response arrived, else "-1" (for
                // example when no connection was made); the message is the error's string form.
                response.onFailure(String.valueOf(error.networkResponse == null ? -1 : error.networkResponse.statusCode),
                        String.valueOf(error));
            }
        };
        builder.build().execute();
    }
}
