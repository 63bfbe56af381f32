/*
 * Posts an empty JSON body to a signed URL and hands the answer or the error to the given Volley
 * listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/** Asks the app's servers for the attribution of this install. */
public class AttributionRequest extends BaseRequest {

    public AttributionRequest(Context context) {
        super(context);
    }

    public void execute(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonRequest.Builder builder = RequestFactory.createBuilder(context);
        // The URL comes from buildUrl with this request's base URL and an empty path, signed with
        // the app key. With BaseRequest's empty base, only the server address and the signature
        // remain.
        builder.url = ApiHelper.api.buildUrl(ApiHelper.api.getSecret(), getBaseUrl(), "");
        builder.body = new JSONObject();
        builder.successListener = listener;
        builder.errorListener = errorListener;
        builder.build().execute();
    }
}
