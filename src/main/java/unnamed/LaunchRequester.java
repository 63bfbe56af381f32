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
      builder.retryPolicy = new DefaultRetryPolicy(30000, 3, 1.0F);

      builder.build().enqueue();
      if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
      }
  }
  
  public String encodeParam(String postfix) {
      String endpoint = ApiHelper.helper.buildUrl(ApiHelper.helper.getSecret(), getBaseUrl(), postfix);
      if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
      }
      return endpoint;
  }
  
  @Override
  public String getBaseUrl() {
      String baseUrl = TextCipher.decode("");
      if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
      }
      return baseUrl;
  }
  
}
