/*
 * Holds the context for a request and a base URL that subclasses override; the default empty base
 * adds nothing to the URL.
 */
package unnamed;

import android.content.Context;

/** A request of the app's own to its servers; the base URL goes between the servers' address and the path. */
public class BaseRequest {

    public final Context context;

    public BaseRequest(Context context) {
        this.context = context;
    }

    public String getBaseUrl() {
        return "";
    }
}
