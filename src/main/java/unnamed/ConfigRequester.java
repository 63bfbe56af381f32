/*
 * Builds server URLs for the config endpoints and executes each request with the caller's
 * IResponse.
 */
package unnamed;

import android.net.Uri;

import com.blizzard.tool.network.response.IResponse;

/** The app's config requests to its servers. */
public final class ConfigRequester {

    private ConfigRequester() {
    }

    public static void requestConfig(IResponse response) {
        NetRequest.create(NetRequest.buildUrl("/config")).execute(response);
    }

    public static void requestOnlineParams(IResponse response) {
        NetRequest.create(NetRequest.buildUrl("/online-params")).execute(response);
    }

    public static void requestWithOptions(boolean waitFor, String type, boolean force, IResponse response) {
        // Uri.encode keeps a type such as "a&b" from breaking the query ("a%26b"); booleans are
        // written as true or false, e.g. "/config?type=x&force=false&waitFor=true".
        NetRequest.create(NetRequest.buildUrl("/config?type=" + Uri.encode(type) + "&force=" + force + "&waitFor=" + waitFor))
                .execute(response);
    }
}
