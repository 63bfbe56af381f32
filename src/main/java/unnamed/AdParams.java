/*
 * Read-only view of the ad SDK's start parameters. Builder takes values as public fields or
 * through setters; build wraps the builder itself, and most getters read through to it. A few
 * values live on AdParams instead: the start callback, debug code, activity channel and a map of
 * extras. Because the builder is kept and not copied, changing it after build changes what the
 * getters return.
 */
package unnamed;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ad SDK's start parameters, read back from the values set on its builder. */
public final class AdParams {

    /**
     * Shared with the caller, not copied; its fields are read again on every getter call.
     */
    private final Builder builder;
    /**
     * Holds Strings, or android.util.Pair values from putExtraPair; putting a key that is already
     * present replaces the old value.
     */
    private final Map<String, Object> extras = new HashMap<>();
    private Runnable startCallback;
    private String debugCode;
    private String activityChannel;

    private AdParams(Builder builder) {
        this.builder = builder;
    }

    /**
     * Null until setStartCallback is called.
     */
    public Runnable getStartCallback() {
        return startCallback;
    }

    public void setStartCallback(Runnable startCallback) {
        this.startCallback = startCallback;
    }

    public boolean isDebug() {
        return builder.isDebug;
    }

    public String getDebugCode() {
        return debugCode;
    }

    public InitResultHandler getInitResultCallback() {
        return builder.initResultListener;
    }

    /** The device-id SDK is started under the app's channel. */
    public String getDeviceIdKey() {
        return builder.channel;
    }

    public int getNetMode() {
        return builder.netMode;
    }

    public String getProductId() {
        return builder.productId;
    }

    public boolean isLogEnabled() {
        return builder.logEnabled;
    }

    public String getStatKey() {
        return builder.statKey;
    }

    public String getShareAppId() {
        return builder.shareAppId;
    }

    public String getSecondaryAppId() {
        return builder.secondaryAppId;
    }

    public String getShareAppKey() {
        return builder.shareAppKey;
    }

    /** The second app key is the config app's key. */
    public String getExtraAppKey() {
        return builder.configAppKey;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    /**
     * Stores both strings together under one key as a Pair, replacing any value put under that key
     * before.
     */
    public void putExtraPair(String key, String first, String second) {
        extras.put(key, new Pair<>(first, second));
    }

    /**
     * Most values are public fields set directly; the private ones have setters and no getters of
     * their own on the builder.
     */
    public static final class Builder {
        public boolean isDebug;
        public int netMode;
        public boolean enableTrack;
        public String productVersion;
        public String appFlavor;
        public String secondaryAppId;
        public String thirdAppId;
        public String productId;
        public String productKey;
        public String channel;
        public String versionName;
        public int versionCode;
        public String appName;
        public String statKey;
        public AdEventListener eventListener;
        public Class<?> launchActivityClass;
        public boolean enableKeepAlive;
        public boolean enableInnerTrack;
        public boolean logEnabled;
        public boolean enablePush;
        public AdRequestInterceptor requestInterceptor;
        public String shareAppId;
        public String shareAppKey;
        public int channelFlag;
        public boolean enableDownload;
        public List<String> extraPackages;
        public boolean autoRequestPermission;
        public boolean enableSplash;
        public String configAppId;
        private String configAppKey;
        private String entryActivity;
        private String appClassName;
        private InitResultHandler initResultListener;
        private boolean reportEnabled;
        private boolean cacheEnabled;

        public void setEntryActivity(String entryActivity) {
            this.entryActivity = entryActivity;
        }

        public void setAppClassName(String appClassName) {
            this.appClassName = appClassName;
        }

        public void setInitResultListener(InitResultHandler initResultListener) {
            this.initResultListener = initResultListener;
        }

        public void setReportEnabled(boolean reportEnabled) {
            this.reportEnabled = reportEnabled;
        }

        public void setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
        }

        public void setConfigAppKey(String configAppKey) {
            this.configAppKey = configAppKey;
        }

        /**
         * Each call gives a new AdParams over this same builder, so two built objects share its
         * values.
         */
        public AdParams build() {
            return new AdParams(this);
        }
    }
}
