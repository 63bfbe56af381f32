/*
 * createBuilder gives a JSON request builder on the shared Volley queue with the app key; execute
 * sends a built request.
 */
package unnamed;

import android.content.Context;

/** Makes the builders of the app's JSON requests; a built request is one of these. */
public interface RequestFactory {

    static JsonRequest.Builder createBuilder(Context context) {
        return new JsonRequest.Builder(VolleyHelper.getQueue(context), AppConfig.getAppKey());
    }

    void execute();
}
