/*
 * Sends a POST to a launch endpoint through Volley. The path depends on debug mode and is joined
 * to the base URL with the helper's secret. The request body is an empty JSON object, and results
 * go straight to the caller's success and error listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class LaunchRequester extends BaseRequest {
    static {
        TextCipher.decode("");
    }

  public LaunchRequester(Context appContext) {
      super(appContext);
  }
  
  public void sendRequest(Response.Listener<JSONObject> successListener, Response.ErrorListener failedListener) {
      // Debug and release use different decoded path suffixes, and either one goes through
      // encodeParam to become the full URL.
      String uri = AppConfig.getInstance().isDebugMode() 
        ? encodeParam(TextCipher.decode("")) 
        : encodeParam(TextCipher.decode(""));

      JSONObject payload = new JSONObject();
      JsonRequest.Builder builder = ApiRequest.createJsonRequest(AppConfig.getAppKey());
      builder.url = uri;
      builder.body = payload;
      builder.successListener = successListener;
      builder.errorListener = failedListener;
      builder.method = Request.Method.POST;
      // 30 s initial timeout and up to 3 retries; a backoff multiplier of 1.0 keeps every retry at
      // 30 s.
      builder.retryPolicy = new DefaultRetryPolicy(30000, 3, 1.0F);

      builder.build().enqueue();
  }
  
  /**
   * Combines the helper's secret, this requester's base URL and the given suffix into the request
   * URL.
   */
  public String encodeParam(String postfix) {
      return ApiHelper.helper.buildUrl(ApiHelper.helper.getSecret(), getBaseUrl(), postfix);
  }
  
  @Override
  public String getBaseUrl() {
      return TextCipher.decode("");
  }
}
