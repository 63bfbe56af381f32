/*
 * A factory for JSON request builders that share the app's Volley queue; implementers start
 * themselves with enqueue.
 */
package unnamed;

/** Makes the builders of the app's JSON requests under a given app key; a built request is one of these. */
public interface ApiRequest {

    static JsonRequest.Builder createJsonRequest(String appKey) {
        return new JsonRequest.Builder(VolleyHelper.getQueue(AppHelper.getContext()), appKey);
    }

    void enqueue();
}
