/*
 * Works out where an app install came from (channel, organic flag, channel type and a cached flag)
 * and hands the result to waiting callbacks. requestAttribution answers at once from fields that
 * loadLocalState restores from LocalStorage; otherwise it queues the callback and starts
 * fetchFromServer for logged-in users, or fetchAttribution once isLoginReady and isAppReady are
 * both set. Each network path reports an event, retries once on its first error, then delivers
 * status 500. On success the result goes to handleResponse or to ConfigManager.load with a
 * listener that carries it. A separate path, getAttributionAsync and fetchWithLogin, keeps its
 * result in the attribution field for one ConfigCallback, and the flags isFetching, isRequesting
 * and isPending each stop a second request on their path.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IUserService;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 归因管理器。
 * 管理 App 的推广来源归因信息，获取到的归因数据会回调给已登记的监听者。
 */
public class AttributionManager {
    /**
     * Volatile so the double-checked read in getInstance sees a fully built manager; it is written
     * only inside the synchronized block there.
     */
    public static volatile AttributionManager instance;
    // 保存归因结果的本地偏好存储
    public LocalStorage preferences;
    // 渠道值
    public String channel;
    /**
     * Defaults to true when nothing is stored (see loadLocalState), and isNewUser falls back on it
     * when cachedFlag is null.
     */
    public boolean isOrganic;
    // 归因渠道类型码
    public int channelType;
    /**
     * saveAttribution compares the old value with the incoming one before overwriting it, to
     * decide whether to clear the session.
     */
    public boolean isFromCache;
    public int pendingShareCount;
    // 需要回调的等待中归因通知列表
    public List<AttributionCallback> callbacks;
    /**
     * A null value means no first-install value was given or stored; a non-null value overrides
     * isOrganic in isNewUser.
     */
    public Boolean cachedFlag;
    // 内部状态跟踪标志
    public boolean isLoading;
    /**
     * Makes loadLocalState read storage only once per instance.
     */
    public boolean isInitialized = false;
    /**
     * Set when a cached result arrives while the app is in the foreground, so a later cached save
     * made in the background still clears the session.
     */
    public boolean isRefreshing = false;
    /**
     * Set by scheduleRetry; while it is set, getAttributionAsync answers from the attribution
     * field and fetchWithLogin waits for the formatted time to change.
     */
    public boolean needsRefresh;
    /**
     * Compared with the current time through isSameFormattedTime in fetchWithLogin.
     */
    public long lastRetryTime;

    /**
     * 获取归因结果。
     * 非强制刷新且已有渠道值时直接回调；否则按网络与登录状态发起请求或登记回调。
     * @param callback     归因结果回调
     * @param forceRefresh 是否忽略已有结果重新获取
     */
    public void requestAttribution(final AttributionCallback callback, boolean forceRefresh) {
        // Fast path: a non-empty channel already in memory answers synchronously with status 200,
        // and the callback is never queued.
        if (!forceRefresh && !TextUtils.isEmpty(channel)) {
            AttributionResponse response = new AttributionResponse();
            response.status = 200;
            response.channel = channel;
            response.isOrganic = isOrganic;
            response.channelType = channelType;
            response.fromCache = isFromCache;

            callback.onResult(response);
        } else if(!DeviceInfo.isNetworkAvailable(AppHelper.getContext().getApplicationContext())){
            AttributionResponse response = new AttributionResponse();
            response.status = -1;
            callback.onResult(response);
        } else if (LoginManager.getInstance().isLoggedIn()) {
            // The callback is queued before any request, so the dispatch that follows
            // fetchFromServer reaches it; if login is exempt it stays queued until some later
            // dispatchCallbacks.
            addCallback(callback);
            if (!AppHelper.getAccountService().isLoginExempt()) {
                fetchFromServer();
            }
        } else if (hasFailed) {
            AttributionResponse response = new AttributionResponse();
            response.status = -2;
            callback.onResult(response);
        } else {
            addCallback(callback);
            // Both readiness flags must be set; otherwise the callback waits in the list.
            if (isLoginReady && isAppReady) {
                fetchAttribution();
            } else {
                // Lets setActive(true) start fetchAttribution later, once isLoginReady becomes
                // true and isAppReady is also set.
                isLoading = true;
                if (!isLoginReady) {
                    IUserService userService = ModuleServices.getService(IUserService.class);
                    Response.Listener<WxUserLoginResult> loginListener = new Response.Listener<WxUserLoginResult>() {
                        @Override
                        public void onResponse(WxUserLoginResult wxUserLoginResult) {
                        }
                    };
                    Response.ErrorListener loginErrorListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    };
                    // Both listeners ignore the outcome; in this class isLoginReady turns true
                    // only in setActive.
                    userService.loginByAdHead(loginListener, loginErrorListener);
                }
            }
        }
    }

    // 读取本地存储中的标记
    public boolean isTracked() {
        // Reads a stored boolean that defaults to false when the key is absent.
        return preferences.getBoolean(LogText.getString(""), false);
    }

    /**
     * 上报事件。
     * 如果归因结果带有事件类型列表且其中不包含当前事件类型，则改由 ApiHelper 处理，不发起请求。
     * @param eventType 事件类型码
     * @param data      事件数据
     */
    public void sendEvent(final int eventType, final String data) {
        Context context = AppHelper.getContext();

        // Without an application context neither the cached send nor the POST can run, so the
        // event is dropped.
        if (context == null) {
            return;
        }

        // The filter applies only once fetchWithLogin has stored a result with a non-empty list;
        // before that every event is posted directly.
        if (attribution != null && attribution.blockedChannels != null && !attribution.blockedChannels.isEmpty()) {
            String event = String.valueOf(eventType);

            // The event type is compared as a string. For example, eventType 3 becomes "3": with a
            // list of ["1","2"] it goes to sendCached and returns, and with ["3"] it falls through
            // to the POST below.
            if (!attribution.blockedChannels.contains(event)) {
                LogText.getString("");
                LogText.getString("");
                LogText.getString("");
                ApiHelper.api.sendCached(eventType, data, true, false);
                return;
            }
        }

        Context ctx = context.getApplicationContext();
        RequestQueue queue = VolleyHelper.getQueue(ctx);

        // 生成数据签名
        String url = LogText.getString("");
        String sessionId = ApiHelper.api.getSessionId();
        String seed = LogText.getString("");
        // The signed value, built from the session id, a seed and the path, is used below as the
        // full request URL.
        String signed_url = ApiHelper.api.sign(sessionId, seed, url);
        try {
            JSONObject params = new JSONObject();
            params.put(LogText.getString(""), eventType);
            params.put(LogText.getString(""), data);

            PostRequest.Builder builder = PostRequest.Builder.create(ctx, queue);
            builder.setUrl(signed_url);
            builder.body = params;
            // Both listeners are built with the event type and data, so each outcome knows which
            // event it belongs to.
            builder.setSuccessListener(new SendSuccessListener(eventType, data));
            builder.setErrorListener(new SendErrorListener(eventType, data));
            builder.setMethod(com.android.volley.Request.Method.POST);
            builder.build().execute();
        } catch (Exception exception) {
            // A failure while building the body or request is only printed, with no retry or
            // fallback to sendCached.
            exception.printStackTrace();
        }
    }

    // 将结果分发给所有等待中的回调并清空列表
    public final void dispatchCallbacks(AttributionResponse response) {
        // Cleared first so that a later setActive(true) does not start another fetchAttribution
        // for a round that has already been answered.
        isLoading = false;
        // A status-200 result that fails isValid right after a fresh login marks the user as
        // logged out.
        if (LoginManager.getInstance().isLoginFresh() && response.status == 200 && !response.isValid()) {
            LoginManager.getInstance().setLoggedIn(false, true);
        }

        if (callbacks != null) {
            // The list is normally the CopyOnWriteArrayList made in the constructor, so the loop
            // walks a snapshot and a callback may touch the list without a
            // ConcurrentModificationException.
            for (AttributionCallback callback : callbacks) {
                callback.onResult(response);
            }

            // Clearing after the loop means each queued callback is answered at most once per
            // dispatch.
            callbacks.clear();
        }
    }

    /**
     * 登记归因回调。
     * @param callback 归因结果回调
     */
    public final void addCallback(AttributionCallback callback) {
        if (callback == null) {
            return;
        }

        // Only a fallback, because the constructor always assigns a list.
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }

        // Duplicates are kept, so a callback added twice is called twice on the next dispatch.
        callbacks.add(callback);
    }

    public final void fetchAttribution() {
        // Only one fetchAttribution request is in flight at a time; further calls return, and
        // their callbacks are already queued.
        if (isFetching) {
            return;
        }

        // Cleared by setFetching on the error path and at the end of onAttributionUpdated.
        isFetching = true;

        AttributionRequest request = new AttributionRequest(AppHelper.getContext().getApplicationContext());
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            // 归因数据获取成功回调：解析归因响应 → 上报事件 → 加载配置
            @Override
            public void onResponse(JSONObject response) {
                new StringBuilder("").append(LogText.getString("")).append(response).toString();

                AttributionInfo result = ApiHelper.api.parseAttribution(response);
                // The status is forced to 200 on any parsed success, whatever the body contained.
                result.errorCode = 200;

                reportEvent(AttributionManager.this, LogText.getString(""), result.channel, result.isOrganic, result.channelType, result.fromCache);
                ConfigManager configManager = ConfigManager.getInstance();
                Context context = AppHelper.getContext().getApplicationContext();
                // Inside the anonymous class, this is the listener itself, not the manager, so
                // ConfigUpdateListener receives the listener and the parsed result.
                ConfigUpdateListener updateListener = new ConfigUpdateListener(this,result);
                configManager.load(context, updateListener);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            // 归因请求失败回调：最多重试一次，之后返回错误并重置获取状态
            @Override
            public void onErrorResponse(VolleyError error) {
                LogText.getString("");
                LogText.getString("");
                error.getMessage();

                reportError(AttributionManager.this, LogText.getString(""), error.getMessage());

                // Nothing in this class resets loginRetryCount, so only the first failure in the
                // instance's life retries; later failures deliver 500 straight away.
                int count = loginRetryCount;
                if (count == 0) {
                    loginRetryCount++;
                    LogText.getString("");
                    LogText.getString("");

                    // isFetching must be cleared before the recursive call, or its guard would
                    // return at once and no retry would happen.
                    setFetching(AttributionManager.this, false);
                    fetchAttribution();
                } else {
                    AttributionResponse response = new AttributionResponse();
                    response.status = 500;
                    deliverResult(AttributionManager.this, response);
                    // Callbacks are answered before the flag is cleared, so a callback that calls
                    // fetchAttribution again is turned away by the guard.
                    setFetching(AttributionManager.this, false);
                }
            }
        };
        request.execute(listener, errorListener);
    }

    // 向服务端请求归因信息
    public final void fetchFromServer() {
        // Guards the logged-in path separately from fetchAttribution, with its own flag.
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        Context ctx = AppHelper.getContext().getApplicationContext();
        // The queue returned here is discarded; the request is sent through RequestFactory below.
        VolleyHelper.getQueue(ctx);

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            // 服务端归因请求成功回调：解析响应 → 上报事件 → 处理结果
            @Override
            public void onResponse(JSONObject response) {
                new StringBuilder("").append(LogText.getString("")).append(response).toString();

                AttributionResponse result = new AttributionResponse();
                // fillResponse copies the JSON into the fields of result before the status is set.
                ApiHelper.api.fillResponse(result, response);

                if (AppHelper.isDebug()) {
                    LogText.getString("");
                    LogText.getString("");
                    JSON.toJSONString(result);
                }

                // The status is set after filling, so it is always 200 on this path.
                result.status = 200;

                reportEvent(AttributionManager.this, LogText.getString(""), result.channel, result.isOrganic, result.channelType, result.fromCache);

                // In direct mode the result skips ConfigManager and is saved and dispatched at
                // once by handleResponse.
                if (DeviceChecker.isDirectMode()) {
                    handleResponse(AttributionManager.this, result);
                } else {
                    ConfigManager.getInstance().load(AppHelper.getContext().getApplicationContext(), new ConfigListener(this,result));
                }
            }
        };

        // 服务端归因请求失败回调：首次失败时重试一次，之后返回错误
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogText.getString("");
                LogText.getString("");
                error.getMessage();
                reportError(AttributionManager.this, LogText.getString(""), error.getMessage());
                // incrementRetryCount returns the old value, so count 0 means this is the first
                // failure; reinitialize then calls fetchFromServer again.
                int count = retryCount;
                if (count == 0) {
                    incrementRetryCount(AttributionManager.this);
                    LogText.getString("");
                    LogText.getString("");
                    // Cleared before reinitialize, or the guard at the top of fetchFromServer
                    // would block the retry.
                    isRequesting = false;
                    reinitialize(AttributionManager.this);
                } else {
                    AttributionResponse response = new AttributionResponse();
                    response.status = 500;
                    deliverResult(AttributionManager.this, response);
                    // Cleared after dispatch, so callbacks run while a new fetchFromServer is
                    // still blocked.
                    isRequesting = false;
                }
            }
        };

        String path = LogText.getString("");
        String sessionId = ApiHelper.api.getSessionId();
        String secret = LogText.getString("");
        String signature = ApiHelper.api.sign(sessionId, secret, path);
        try {
            JSONObject jsonInfo = new JSONObject();

            String deviceId = DeviceInfo.getDeviceId();

            String imei = DeviceInfo.imei;

            // Each identifier is added only when it is non-empty. The one-argument
            // URLEncoder.encode uses the platform default charset.
            if (!TextUtils.isEmpty(deviceId)) {
                jsonInfo.put(LogText.getString(""), URLEncoder.encode(deviceId));
            }

            if (!TextUtils.isEmpty(imei)) {
                jsonInfo.put(LogText.getString(""), URLEncoder.encode(imei));
            }

            long installTime = DeviceInfo.getInstallTime(ctx);
            jsonInfo.put(LogText.getString(""), installTime);
            jsonInfo.put(LogText.getString(""), DeviceInfo.getScreenInfo(ctx));
            jsonInfo.put(LogText.getString(""), DeviceInfo.getNetworkType(ctx));
            jsonInfo.put(LogText.getString(""), ApiHelper.api.getAppVersion());
            // The OS version is left out of the body in test mode.
            if (!DeviceChecker.isTestMode()) {
                jsonInfo.put(LogText.getString(""), DeviceInfo.getOsVersion());
            }
            if (!DeviceChecker.isDirectMode()) {
                String cachedConfig = ConfigManager.getInstance().cachedValue;
                // The cached config value is sent as a one-element JSON array, and only when it is
                // non-empty and not in direct mode.
                if (!TextUtils.isEmpty(cachedConfig)) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(cachedConfig);
                    jsonInfo.put(LogText.getString(""), jsonArray);
                }
            }
            jsonInfo.put(LogText.getString(""), DeviceInfo.getCarrier(ctx));
            LogText.getString("");
            LogText.getString("");
            jsonInfo.toString();

            JsonRequest.Builder builder = RequestFactory.createBuilder(ctx);
            // The signed value is used as the whole request URL, as in sendEvent.
            builder.url = signature;
            builder.body = jsonInfo;
            builder.successListener = listener;
            builder.errorListener = errorListener;
            builder.method = com.android.volley.Request.Method.POST;
            builder.build().execute();
        } catch (Exception exception) {
            // A failure here leaves isRequesting set to true, so later fetchFromServer calls
            // return at the guard.
            exception.printStackTrace();
        }
    }

    // 重新发起服务端归因请求（重试时使用）
    public static void reinitialize(AttributionManager manager) {
        // Static entry point used by the retry branch of the error listener in fetchFromServer.
        manager.fetchFromServer();
    }

    // 保存归因结果，按需写入本地存储
    public final void saveAttribution(String channel, boolean isOrganic, int channelType, boolean isFromCache, boolean persist, Boolean isFirstInstall) {
        // The in-memory fields are overwritten even when the channel is empty, so
        // requestAttribution's fast path is then skipped.
        this.channel = channel;
        this.isOrganic = isOrganic;
        this.channelType = channelType;

        // A cached result clears the session when the stored value was not cached or a refresh is
        // pending. For example, old false and new true in the foreground sets isRefreshing; the
        // next cached save in the background passes through (!true || true) and clears the
        // session.
        if (isFromCache && (!this.isFromCache || isRefreshing)) {
            if (!AppHelper.isForeground()) {
                SessionManager.getInstance().clear();
                isRefreshing = false;
            } else {
                isRefreshing = true;
            }
        }

        // Assigned only after the comparison above, which needs the previous value.
        this.isFromCache = isFromCache;
        cachedFlag = isFirstInstall;

        if (!TextUtils.isEmpty(channel) && AppHelper.getAccountService() != null) {
            AppHelper.getAccountService().saveChannel(channel);
        }

        // Callers pass !isOrganic for persist, so organic results stay in memory only and are not
        // written to storage.
        if (persist) {
            if (!TextUtils.isEmpty(channel)) {
                preferences.putString(LogText.getString(""), channel);
            }
            preferences.putBoolean(LogText.getString(""), isOrganic);
            preferences.putInt(LogText.getString(""), channelType);
            preferences.putBoolean(LogText.getString(""), isFromCache);

            // A null first-install flag leaves the stored key untouched, so loadLocalState keeps
            // the old value or leaves cachedFlag null.
            if (isFirstInstall != null) {
                preferences.putBoolean(LogText.getString(""), isFirstInstall);
            }
        }
    }

    /**
     * Restores the saved attribution once; isOrganic defaults to true and cachedFlag is read only
     * when its key exists.
     */
    public void loadLocalState() {
        if (!isInitialized) {
            String channel = preferences.getString(LogText.getString(""));
            boolean isOrganic = preferences.getBoolean(LogText.getString(""), true);
            this.channel = channel;
            this.isOrganic = isOrganic;
            this.channelType = preferences.getInt(LogText.getString(""));
            this.isFromCache = preferences.getBoolean(LogText.getString(""));

            if (preferences.contains(LogText.getString(""))) {
                cachedFlag = preferences.getBoolean(LogText.getString(""));
            }

            isInitialized = true;
        }

        // Runs on every call, even after the first, so the account service receives the in-memory
        // channel each time.
        if (!TextUtils.isEmpty(channel) && AppHelper.getAccountService() != null) {
            AppHelper.getAccountService().saveChannel(channel);
        }
    }

    // 设置正在获取状态标志
    public static boolean setFetching(AttributionManager manager, boolean fetching) {
        // Returns the value it was given, not the previous flag.
        manager.isFetching = fetching;

        return fetching;
    }

    // 在本地存储中写入标记
    public final void saveLoginFlag() {
        // Writes true under the key, replacing any earlier value.
        preferences.putBoolean(LogText.getString(""), true);
    }

    // 判断两个时间戳按同一格式格式化后的结果是否相同
    public final boolean isSameFormattedTime(long time1, long time2) {
        // A new SimpleDateFormat is made on each call instead of being shared. It uses the default
        // time zone and locale, so times count as equal at the granularity of the pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(LogText.getString(""));
        return sdf.format(time1).equals(sdf.format(time2));
    }

    /**
     * Tracks the result, stores it (persisted only when not organic), saves any second-attribution
     * time, answers queued callbacks and reopens fetchAttribution. A null override leaves the
     * stored first-install flag as it was.
     */
    public final void onAttributionUpdated(AttributionInfo attributionData, Boolean isNewUserOverride) {
            AnalyticsManager.getInstance().trackAttribution(attributionData);

            saveLoginFlag();
            saveAttribution(
                    attributionData.channel,
                    attributionData.isOrganic,
                    attributionData.channelType,
                    attributionData.fromCache,
                    !attributionData.isOrganic,
                    isNewUserOverride
            );

            // 如果存在二次归因时间则保存
            IUserService userService = ModuleServices.getService(IUserService.class);
            if (userService != null) {
                if (attributionData.secondAttribution != null) {
                    userService.saveUserSecondAttributionTime(attributionData.secondAttribution.time);
                }
            }

            // AttributionInfo is passed where an AttributionResponse is expected, so it is a
            // subtype of it.
            dispatchCallbacks(attributionData);
            // Cleared only after dispatch, so a callback that calls fetchAttribution is still
            // turned away by the guard.
            isFetching = false;
    }

    // 获取当前归因渠道值
    public String getChannel() {
        return channel;
    }

    /**
     * 优先返回 cachedFlag，未设置时返回 isOrganic。
     */
    public boolean isNewUser() {
        // For example, cachedFlag false and isOrganic true gives false; a null cachedFlag gives
        // true.
        if (cachedFlag != null) {
            return cachedFlag;
        }
        return isOrganic;
    }

    public void fetchWithLogin() {
        LogText.getString("");
        LogText.getString("");
        // Only one request on this path runs at a time.
        if (isPending) {
            return;
        }

        if (needsRefresh) {
            // After scheduleRetry, nothing is requested until the formatted current time differs
            // from lastRetryTime; the first differing call clears needsRefresh.
            if (isSameFormattedTime(System.currentTimeMillis(), lastRetryTime)) {
                return;
            } else {
                needsRefresh = false;
            }
        }

        // If any of the three flags is false, nothing is requested and pendingCallback is left
        // waiting.
        if (isLoginReady && hasPermission && isAppReady) {
            isPending = true;

            AttributionRequest request = new AttributionRequest(AppHelper.getContext().getApplicationContext());

            request.execute(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    new StringBuilder("").append(LogText.getString("")).append(response).toString();

                    AttributionInfo result = ApiHelper.api.parseAttribution(response);

                    // Stored before configuration loads, so sendEvent's channel filter and
                    // getAttributionAsync can already see it.
                    attribution = result;
                    attribution.errorCode = 200;

                    reportEvent(AttributionManager.this, LogText.getString(""), result.channel, result.isOrganic, result.channelType, result.fromCache);
                    // As in fetchAttribution, this is the anonymous listener, so
                    // ConfigLoadListener receives it rather than the manager.
                    ConfigManager.getInstance().load(AppHelper.getContext().getApplicationContext(), new ConfigLoadListener(this));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogText.getString("");
                    LogText.getString("");
                    error.getMessage();
                    reportError(AttributionManager.this, LogText.getString(""), error.getMessage());
                    // Cleared before the retry call, or the isPending guard would stop it.
                    isPending = false;
                    int count = requestRetryCount;
                    if (count == 0) {
                        requestRetryCount++;

                        LogText.getString("");
                        LogText.getString("");
                        fetchWithLogin();
                    } else {
                        // pendingCallback gets 500 only on a failure after the first, and is then
                        // released so it is not answered twice.
                        if (pendingCallback != null) {
                            AttributionInfo errorResult = new AttributionInfo();
                            errorResult.errorCode = 500;
                            pendingCallback.onResult(errorResult);

                            pendingCallback = null;
                        }
                    }
                }
            });
        }
    }

    public void getAttributionAsync(int maxRetries, ConfigCallback callback) {
        if (needsRefresh) {
            // With needsRefresh set, the callback receives the stored attribution, which may be
            // null if fetchWithLogin has never succeeded.
            callback.onResult(attribution);
        } else {
            // 网络不可用时直接回调 -1
            if (!DeviceInfo.isNetworkAvailable(AppHelper.getContext().getApplicationContext())) {
                AttributionInfo attribution = new AttributionInfo();
                attribution.errorCode = -1;
                callback.onResult(attribution);
            } else if (hasFailed) {
                AttributionInfo attribution = new AttributionInfo();
                attribution.errorCode = -2;
                callback.onResult(attribution);
            } else {
                // Only one callback slot exists, so a second call before the first is answered
                // replaces the earlier callback.
                pendingCallback = callback;
                scheduleCheck(maxRetries);
            }
        }
    }

    // 通过 UiThread 调度一次 ScheduleTask
    public void scheduleCheck(final int attempt) {
        // ScheduleTask receives this manager and the attempt count, posted through UiThread.
        UiThread.post(new ScheduleTask(this,attempt));
    }

    public void setActive(boolean isActive) {
        if (isActive) {
            // isLoginReady is set here and nowhere else in this class, which releases the waits in
            // requestAttribution and fetchWithLogin.
            isLoginReady = true;
            // 如果正在加载且应用已就绪，触发一次归因请求
            if (isLoading && isAppReady) {
                // isLoading is true only while requestAttribution is waiting for readiness, so
                // this starts at most the fetch it deferred; fetchWithLogin still runs in every
                // case.
                fetchAttribution();
            }
            fetchWithLogin();
        } else {
            // 未激活时归因流程中止
            hasFailed = true;
            AttributionResponse response = new AttributionResponse();
            response.status = -2;
            dispatchCallbacks(response);

            // 同时通知等待中的异步回调
            AttributionInfo result = new AttributionInfo();
            result.errorCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(result);
                pendingCallback = null;
            }
        }
    }

    public void scheduleRetry() {
        // Records the time so that fetchWithLogin skips requests while the formatted time stays
        // equal.
        needsRefresh = true;
        lastRetryTime = System.currentTimeMillis();
    }
    /**
     * Field initializers such as mainHandler and the retry counters run before this body, whatever
     * their place in the file.
     */
    public AttributionManager() {
        // 检查运行时权限状态
        if (ContextCompat.checkSelfPermission(AppHelper.getContext(), LogText.getString("")) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        // preferences must be assigned before loadLocalState, which reads it at once.
        this.preferences = new LocalStorage(AppHelper.getContext(), LogText.getString(""));
        // 维护等待中的归因回调列表
        callbacks = new CopyOnWriteArrayList<>();

        loadLocalState();
    }

    public static AttributionInfo getAttributionData(AttributionManager manager) {
        // Static accessor for the field that fetchWithLogin fills; the result is null before any
        // success.
        return manager.attribution;
    }

    public static AttributionManager getInstance() {
        AttributionManager value = instance;
        // Double-checked locking: the unlocked read avoids the lock once the instance exists, and
        // the second read inside the lock stops two threads from each building one.
        if (value == null) {
            synchronized (AttributionManager.class) {
                try {
                    value = instance;
                    if (value == null) {
                        value = new AttributionManager();
                        instance = value;
                    }
                } catch (RuntimeException | Error e) {
                    // The catch rethrows unchanged, so a failure in the constructor leaves
                    // instance null and the next call tries again.
                    throw e;
                }
            }
        }
        return value;
    }

    /**
     * 处理服务端归因结果：存在重试处理器时交给它处理，否则直接保存并分发。
     */
    public static void handleResponse(AttributionManager manager, AttributionResponse response) {
        // With a retry handler, saving and dispatch are left to RetryListener, and isRequesting is
        // not cleared in this branch.
        if (AppHelper.getAccountService().getRetryHandler() != null) {
            RetryListener retryListener = new RetryListener(manager,response);
            AppHelper.getAccountService().getRetryHandler().retry(response, retryListener);
        } else {
            manager.saveAttribution(
                    response.channel,
                    response.isOrganic,
                    response.channelType,
                    response.fromCache,
                    !response.isOrganic,
                    null
            );

            // The response's flag is passed to SdkUtil after saving and before the callbacks run.
            SdkUtil.setFlag(response.flag);

            manager.dispatchCallbacks(response);

            // Cleared last, so fetchFromServer cannot start again while the callbacks are running.
            manager.isRequesting = false;
        }
    }

    public static void reportEvent(AttributionManager manager, String source, String channel, boolean isOrganic, int channelType, boolean fromCache) {
        JSONObject eInfo = new JSONObject();
        // A JSON error stops the remaining puts, but the partly filled object is still tracked
        // below.
        try {
            eInfo.put(LogText.getString(""), source);
            eInfo.put(LogText.getString(""), LogText.getString(""));
            eInfo.put(LogText.getString(""), channel);
            eInfo.put(LogText.getString(""), isOrganic);
            eInfo.put(LogText.getString(""), channelType);
            eInfo.put(LogText.getString(""), fromCache);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        LogText.getString("");
        LogText.getString("");
        eInfo.toString();

        EventTracker.getInstance(AppHelper.getContext()).track(LogText.getString(""), eInfo);
    }

    // 上报归因过程中的错误事件
    public static void reportError(AttributionManager manager, String source, String message) {
        JSONObject eInfo = new JSONObject();
        try {
            eInfo.put(LogText.getString(""), source);
            // A null error message is replaced by a default string, so the message entry is always
            // added.
            if (message == null) {
                message = LogText.getString("");
            }
            eInfo.put(LogText.getString(""), message);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        LogText.getString("");
        LogText.getString("");
        eInfo.toString();

        EventTracker.getInstance(AppHelper.getContext()).track(LogText.getString(""), eInfo);
    }

    public static int incrementRetryCount(AttributionManager manager) {
        int count = manager.retryCount;

        // Post-increment semantics: the caller receives the count from before this failure.
        manager.retryCount++;
        return count;
    }

    public static void deliverResult(AttributionManager manager, AttributionResponse response) {
        // Static wrapper used by the anonymous error listeners to reach dispatchCallbacks.
        manager.dispatchCallbacks(response);
    }
    public boolean isLoginReady = false;
    public boolean isAppReady = false;
    public boolean hasPermission = false;
    /**
     * Once true, it short-circuits requestAttribution and getAttributionAsync with status -2.
     */
    public boolean hasFailed;
    public boolean isRequesting;
    public boolean isPending;
    public boolean isFetching;
    public boolean isNewInstall;
    /**
     * Filled only by fetchWithLogin; null until then.
     */
    public AttributionInfo attribution;
    /**
     * Holds at most one waiting ConfigCallback; it is set to null after it is answered.
     */
    public ConfigCallback pendingCallback;
    /**
     * Retry counters, one per network path, read as zero meaning the first attempt has not failed
     * yet.
     */
    public int retryCount =  0;
    public int requestRetryCount = 0;
    public int loginRetryCount = 0;
    /**
     * Bound to the main looper when the manager is constructed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
