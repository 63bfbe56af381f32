/*
 * Brings up the app's ad SDK and the services around it during process start, and passes config,
 * push, plugin and deferred-init requests on to helper objects. initSdks does most of the work. It
 * fills an AdParams.Builder, then in a sub process only pre-initializes. In a process where
 * AdSdkCore is not yet initialized, it runs a long ordered chain: preferences, device id, startup
 * config, unload config, image loader and module init, plus tracking, lifecycle and risk setup in
 * the main process only. Only then does it mark AdSdkCore initialized. The two refresh methods
 * share a 12-hour throttle kept in MMKV.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import cn.shuzilm.core.Main
import cn.tongdun.mobrisk.TDRisk
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import com.gmiles.base.CommonApp
import com.gmiles.cleaner.application.CleanerApplication
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import com.noah.tool.launch.PushServiceImpl
import com.qq.e.R
import com.xiang.yun.common.base.services.IModuleSceneAdService
import com.xiang.yun.major.adcore.core.managers.`ProcessLifecycleObserver$1`
import java.io.File
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no fields of its own; every piece of state it reads or writes lives in AdSdkCore,
 * singletons, SharedPreferences or MMKV.
 */
class AppInitializer : AppInitCallback {

    companion object {
        @JvmStatic
        fun getDeviceParams(): JSONObject {
            // Builds from the CleanerApplication singleton, so callers need no Context, and
            // @JvmStatic lets Java call it directly on AppInitializer.
            return DeviceParamsBuilder.build(CleanerApplication.getInstance())
        }
    }

    override fun onAttachContext(context: Context) {
        // Runs at base-context attach time, which on Android comes before Application.onCreate,
        // passing null as the second argument.
        AdConfigManager.getInstance().init(context, null)
    }

    /**
     * Left empty, so nothing happens at this callback; the startup work is driven through initSdks
     * and the other overrides.
     */
    override fun onApplicationCreate(application: Application?) {
    }

    override fun initSdks(application: Application?, isSubProcess: Boolean) {
        if (DebugConfig.isDebug()) {
            // The debug environment is applied before the builder runs; the test environment
            // applied after build can replace it when both flags are on.
            AdSdkCore.applyEnvironment(DebugEnvironment.create(application))
        }
        val builder = AdParams.Builder()
        builder.isDebug = DebugConfig.isDebug()
        // netMode is 0 for the test server and 1 otherwise; the debug diagnostics below treat
        // netMode 1 with debug off as one combined case.
        builder.netMode = if (EnvConfig.isTestServer()) 0 else 1
        builder.enableTrack = true
        builder.productVersion = ""
        builder.appFlavor = LogText.decode("")
        builder.secondaryAppId = ""
        builder.thirdAppId = ""
        builder.productId = LogText.decode("")
        builder.productKey = LogText.decode("")
        builder.channel = ChannelUtils.getChannel(application)
        builder.versionName = LogText.decode("")
        // Fixed at 100 regardless of the installed package's own version code.
        builder.versionCode = 100
        // Safe calls make appName null when application is null, rather than throwing.
        builder.appName = application?.resources?.getString(R.string.app_name)
        builder.setEntryActivity(LogText.decode(""))
        builder.statKey = LogText.decode("")
        builder.setAppClassName(LogText.decode(""))
        builder.eventListener = AdEventListener.INSTANCE
        builder.launchActivityClass = LaunchActivity::class.java
        builder.enableKeepAlive = true
        builder.enableInnerTrack = true
        builder.logEnabled = DebugConfig.isDebug()
        builder.enablePush = true
        builder.requestInterceptor = AdRequestInterceptor.INSTANCE
        builder.shareAppId = LogText.decode("")
        builder.shareAppKey = LogText.decode("")
        // Reads the channel through CommonApp's context instead of the application argument; the
        // flag is 1 only on an exact string match, else 0.
        builder.channelFlag =
            if (ChannelUtils.getChannel(CommonApp.getInstance().getAppContext()).equals(LogText.decode(""))) 1 else 0
        builder.enableDownload = true
        builder.setInitResultListener(InitResultHandler.INSTANCE)
        builder.extraPackages = mutableListOf(LogText.decode(""))
        builder.autoRequestPermission = false
        builder.enableSplash = true
        builder.setReportEnabled(true)
        builder.setCacheEnabled(true)
        // The config app id and key are set only when the two decoded values differ and the
        // channel matches one of two decoded values; otherwise the builder keeps its defaults.
        if (
            LogText.decode("") != LogText.decode("")
            && (ChannelUtils.getChannel(application).equals(LogText.decode(""))
                    || ChannelUtils.getChannel(application).equals(LogText.decode("")))
        ) {
            builder.configAppId = application?.resources?.getString(com.of.gtsemanat.R.string.zvep)
            builder.setConfigAppKey(application?.resources?.getString(com.of.gtsemanat.R.string.ic))
        }
        val params = builder.build()
        // The logged text is picked by isSubProcess, so sub-process and main-process starts log
        // different messages.
        AppLog.log(
            LogText.decode(
                if (isSubProcess) {
                    ""
                } else {
                    ""
                }
            ), LogText.decode("")
        )

        if (EnvConfig.testMode) {
            // Applied after build, so it affects only the SDK environment and not the params
            // already built.
            AdSdkCore.applyEnvironment(TestEnvironment.create(application))
        }
        // The existing start callback is wrapped before params reach either preInit or the full
        // init path, so both paths see the wrapper.
        params.startCallback = InitCallbackWrapper(params.getStartCallback())
        // A sub process stops at preInit. The full chain runs only while AdSdkCore.isInitialized
        // is false, so a second call after success skips it.
        if (isSubProcess) {
            AdSdkCore.preInit(application, params)
        } else if (!AdSdkCore.isInitialized) {
            if (params.isDebug()) {
                val debugCode = params.getDebugCode()
                if (!TextUtils.isEmpty(debugCode)) {
                    // The parse result is discarded; a non-numeric debug code makes parseInt throw
                    // NumberFormatException out of initSdks.
                    Integer.parseInt(debugCode)
                }
            }
            // Utils.init must precede anything built on the blankj utilities, such as the
            // TimeUtils clock read by the refresh methods.
            Utils.init(application)
            // The application and params are stored on AdSdkCore first, because later steps read
            // them back from AdSdkCore rather than from locals.
            AdSdkCore.application = application
            LogSwitch.setLogEnabled(params.isDebug())
            AdSdkCore.params = params
            AppToolkit.INSTANCE.init(application)
            // The !! throws NullPointerException here if application is null, although the builder
            // calls above tolerated null.
            val preferences =
                application!!.getSharedPreferences(LogText.decode(""), Context.MODE_PRIVATE)
            // A stored value of 0, the default, means no first-init time has been recorded yet.
            val firstInitTime = preferences.getLong(LogText.decode(""), 0)
            // Record the first initialization time only once
            if (firstInitTime <= 0) {
                val key = LogText.decode("")
                val now = System.currentTimeMillis()
                val editor = preferences.edit()
                editor.putLong(key, now)
                // commit writes synchronously, so the timestamp is on disk before initialization
                // continues.
                editor.commit()
            }
            SystemClock.currentThreadTimeMillis()
            // When this returns false, every step through setting isInitialized is skipped, so
            // isInitialized stays false and a later call takes this path again.
            if (AdSdkCore.isInitAllowed()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The two reflective steps each have their own try, so a failure in the first
                    // still lets the second run; failures only print a stack trace.
                    try {
                        Class.forName(LogText.decode(""))
                            .getDeclaredConstructor(String::class.java).isAccessible = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        val clazz = Class.forName(LogText.decode(""))
                        val declaredMethod = clazz.getDeclaredMethod(LogText.decode(""))
                        declaredMethod.isAccessible = true
                        // The static no-arg method is invoked with a null receiver to obtain an
                        // instance, and the boolean field is then set to true on that instance.
                        val invoke = declaredMethod.invoke(null)
                        val field = clazz.getDeclaredField(LogText.decode(""))
                        field.isAccessible = true
                        field.setBoolean(invoke, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Ad config loads before ProcessUtils and the base modules. skipBaseInit is
                // cleared once init finishes, so it suppresses base init for one pass only.
                AdConfigLoader.getInstance().load()
                ProcessUtils.init(AdSdkCore.application)
                if (!AdSdkCore.skipBaseInit) {
                    AdSdkCore.initBaseModules()
                }
                val deviceIdManager = DeviceIdManager.getInstance()
                val deviceContext = AdSdkCore.application
                val deviceIdKey = params.getDeviceIdKey()
                // With no device-id key, the init result callback, if any, gets false and null,
                // and the device-id SDK is not started, but the rest of init still runs.
                if (TextUtils.isEmpty(deviceIdKey)) {
                    val initResultCallback = params.getInitResultCallback()
                    if (initResultCallback != null) {
                        initResultCallback.onResult(false, null)
                    }
                    LogText.decode("")
                } else {
                    deviceIdManager.context = deviceContext
                    val cachedId =
                        deviceContext.getSharedPreferences(LogText.decode(""), Context.MODE_PRIVATE)
                            .getString(LogText.decode(""), "")
                    // A non-empty id cached in preferences is handed to AdSdkCore before the
                    // device-id SDK is initialized and started.
                    if (!TextUtils.isEmpty(cachedId)) {
                        AdSdkCore.setCachedId(cachedId)
                    }
                    // Order matters: Main.init with the key, then two config entries, then the
                    // manager's start using the context assigned above.
                    Main.init(deviceContext, deviceIdKey)
                    Main.setConfig(LogText.decode(""), LogText.decode(""))
                    Main.setConfig(LogText.decode(""), LogText.decode(""))
                    deviceIdManager.start()
                }
                // Debug-only diagnostics: they compare net mode, debug flag, server environment
                // and process name, then schedule two checks.
                if (AdSdkCore.isDebug()) {
                    LogText.decode("")
                    LogText.decode("")
                    LogText.decode("")
                    LogText.decode(if (params.getNetMode() == 1) "" else "")
                    LogText.decode(if (params.isDebug()) "" else "")
                    if (params.getNetMode() == 1 && !params.isDebug()) {
                        LogText.decode("")
                    } else {
                        LogText.decode("")
                        LogText.decode("")
                    }
                    val serverEnv = AdSdkCore.getServerEnv()
                    LogText.decode("")
                    LogText.decode("")
                    params.getProductId()
                    LogText.decode("")
                    if (!LogText.decode("").equals(serverEnv)) {
                        LogText.decode("")
                    }
                    LogText.decode("")
                    LogText.decode("")
                    LogText.decode(if (params.isLogEnabled()) "" else "")
                    // A process whose name differs from the main process name gets the printed
                    // block; the main process takes the other branch.
                    if (!AdSdkCore.getCurrentProcessName(AdSdkCore.getContext())
                            .equals(ProcessUtils.getMainProcessName(AdSdkCore.getContext()))
                    ) {
                        LogPrinter.printBlock("", "", "", "")
                    } else {
                        LogText.decode("")
                        LogText.decode("")
                    }
                    // The two checks are posted 5000 ms and 60000 ms after this point.
                    AsyncExecutor.runDelayed(DelayedCheckTask.INSTANCE, 5000L)
                    AsyncExecutor.runDelayed(PeriodicCheckTask.INSTANCE, 60000L)
                }
                // The store must load before getCachedConfig is read; the loading flag is set to
                // true and cleared in both branches before requesting or applying.
                StartupConfigStore.load()
                val configManager = StartupConfigManager.getInstance()
                configManager.loading.set(true)
                val startUpConfig = StartupConfigStore.getCachedConfig()
                // Reuse a cached config that is younger than 30 minutes
                if (startUpConfig == null || (System.currentTimeMillis() - startUpConfig.timestamp) >= 60 * 30 * 1000 || startUpConfig.data == null) {
                    configManager.loading.set(false)
                    configManager.requestConfig()
                } else {
                    configManager.loading.set(false)
                    configManager.applyConfig(startUpConfig.data)
                    // lastUpdateTime uses the since-boot elapsedRealtime clock, while staleness
                    // above is measured against wall-clock timestamps.
                    configManager.lastUpdateTime = SystemClock.elapsedRealtime()
                    LogText.decode("")
                }
                // The labeled run lets both early returns skip requestUnloadConfig; with unload
                // disabled, the request always goes out.
                run unloadCheck@{
                    if (StartupConfigStore.isUnloadEnabled()) {
                        val calendar = Calendar.getInstance()
                        val hour = calendar[Calendar.HOUR_OF_DAY]
                        val minutes = calendar[Calendar.MINUTE]
                        // Leading and trailing characters at or below space are trimmed, and a
                        // null manufacturer falls back to a decoded default before the
                        // case-insensitive compare.
                        val manufacturer = Build.MANUFACTURER?.trim { it <= ' ' } ?: LogText.decode("")
                        val isWhiteListed = LogText.decode("").equals(manufacturer, ignoreCase = true)
                        // Matching manufacturer just after midnight skips the check
                        if (isWhiteListed && hour == 0 && minutes >= 0 && minutes <= 10) {
                            LogText.decode("")
                            // The window covers 00:00 through 00:10 inclusive: 00:10:59 skips,
                            // 00:11 requests. skipTime records the skip on the since-boot clock.
                            configManager.skipTime = SystemClock.elapsedRealtime()
                            return@unloadCheck
                        }
                        val lastRequestTime =
                            AppToolkit.INSTANCE.getMmkv(LogText.decode("")).decodeLong(LogText.decode(""))
                        // Checked less than 2 hours ago
                        if (lastRequestTime > 0L && System.currentTimeMillis() - lastRequestTime < 7200000L) {
                            LogText.decode("")
                            // 7,200,000 ms is two hours: a request 1 h 59 min ago skips, while one
                            // exactly 2 h ago falls through to requestUnloadConfig.
                            configManager.skipTime = SystemClock.elapsedRealtime()
                            return@unloadCheck
                        }
                    }
                    configManager.requestUnloadConfig()
                }

                // The manager starts only after the cached config has been applied or a fresh
                // request issued.
                StartupConfigManager.getInstance().start()
                // Each extra is added only when its source value is non-empty, so empty ids leave
                // no key in params.
                if (!TextUtils.isEmpty(params.getStatKey())) {
                    params.putExtra(LogText.decode(""), params.getStatKey())
                }
                if (!TextUtils.isEmpty(params.getShareAppId())) {
                    params.putExtra(LogText.decode(""), params.getShareAppId())
                }
                if (!TextUtils.isEmpty(params.getSecondaryAppId())) {
                    params.putExtra(LogText.decode(""), params.getSecondaryAppId())
                }
                // The pair is stored when either key is non-empty, so one half of it may be empty.
                if (!TextUtils.isEmpty(params.getShareAppKey()) || !TextUtils.isEmpty(params.getExtraAppKey())) {
                    params.putExtraPair(LogText.decode(""), params.getShareAppKey(), params.getExtraAppKey())
                }
                val loaderContext = AdSdkCore.application
                val loader = ImageLoader.getInstance()
                val configBuilder = ImageLoaderConfiguration.Builder(loaderContext)
                // Images are cached without a size limit in imageCacheDir, with a null reserve
                // directory and file names taken from the URL's hash code.
                val diskCache = UnlimitedDiskCache(
                    File(StoragePaths.Dirs.imageCacheDir), null, HashCodeFileNameGenerator()
                )
                configBuilder.diskCache(diskCache)
                configBuilder.imageDownloader(BaseImageDownloader(loaderContext))
                loader.init(configBuilder.build())
                // CacheCleaner runs on the same directory right after the loader is configured
                // with it.
                CacheCleaner.clean(StoragePaths.Dirs.imageCacheDir)
                AdModuleInitializer.init(params)
                // The flag is set only after AdModuleInitializer finishes, so an exception in any
                // earlier step leaves it false.
                AdSdkCore.isInitialized = true
                AdSdkCore.skipBaseInit = false
                AppToolkit.INSTANCE.updateConfig(ConfigCenter.getInstance().getConfig())
                // Tracking, the lifecycle observer, module init and risk SDK setup happen only in
                // the main process.
                if (AdSdkCore.isMainProcess(AdSdkCore.application)) {
                    ReaderSdkManager.getInstance(application)
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put(LogText.decode(""), LogText.decode(""))
                        jsonObject.put(LogText.decode(""), LogText.decode(""))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    ModuleServices.getService(IModuleSceneAdService::class.java)
                        .trackEvent(
                            LogText.decode(""),
                            jsonObject
                        )
                    // The static registered flag limits the ProcessLifecycleOwner observer to one
                    // registration per process, however many times this runs.
                    if (!AppLifecycleMonitor.registered) {
                        AppLifecycleMonitor.registered = true
                        val monitor = AppLifecycleMonitor.getInstance()
                        LogText.decode("")
                        LogText.decode("")
                        ProcessLifecycleOwner.get().lifecycle.addObserver(`ProcessLifecycleObserver$1`(monitor))
                    }
                    AsyncExecutor.run(ModuleInitTask(application))
                    LogText.decode("")
                    // The start time is taken on the since-boot clock just before the risk init
                    // task is queued.
                    RiskSdkInitializer.startTime = SystemClock.elapsedRealtime()
                    // The TDRisk builder is configured here, with country CN and both the
                    // installed-package list and sensor collection disabled, then handed to the
                    // background task.
                    val riskBuilder = TDRisk.Builder().partnerCode(LogText.decode(""))
                        .appKey(LogText.decode(""))
                        .country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor()
                    AsyncExecutor.run(RiskSdkInitTask(application, riskBuilder))
                    LogText.decode("")
                }
                // isInitialized was set to true a few steps earlier, so a pending channel takes
                // the else branch: state reset, channel set on params, event posted and channel
                // reported.
                if (!TextUtils.isEmpty(AdSdkCore.pendingChannel)) {
                    val pendingChannel: String? = AdSdkCore.pendingChannel
                    if (!AdSdkCore.isInitialized) {
                        AdSdkCore.pendingChannel = pendingChannel
                    } else {
                        AdSdkCore.resetChannelState()
                        if (!TextUtils.isEmpty(pendingChannel)) {
                            AdSdkCore.params?.setActivityChannel(pendingChannel)
                            val channelReporter = ChannelReporter.getInstance(AdSdkCore.application)
                            EventBus.getDefault().post(ChannelChangeEvent(1))
                            try {
                                val obj = JSONObject()
                                obj.put(LogText.decode(""), pendingChannel)
                                // Success and failure each go to a listener wrapping the reporter;
                                // a JSONException while building the body skips the post.
                                channelReporter.api.post(
                                    obj,
                                    ChannelReportListener(channelReporter),
                                    ChannelReportErrorListener(channelReporter)
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The pending channel is cleared after either branch, so it is handled once.
                    AdSdkCore.pendingChannel = null
                }
                // Both singletons are obtained here so they exist once init completes.
                AdStatManager.getInstance()
                AdSdkCore.getManager()
                LogText.decode("")
                if (AdSdkCore.isDebug()) {
                    try {
                        // Debug-only: a static no-arg method returns an instance whose
                        // init(Application) is then invoked; any reflective failure is printed and
                        // the debug tools still start.
                        val clazz = Class.forName(LogText.decode(""))
                        val declaredMethod = clazz.getDeclaredMethod(LogText.decode(""))
                        declaredMethod.isAccessible = true
                        val instance = declaredMethod.invoke(null)
                        val initMethod = clazz.getDeclaredMethod(
                            LogText.decode(""),
                            Application::class.java
                        )
                        initMethod.isAccessible = true
                        initMethod.invoke(instance, application)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AppToolkit.INSTANCE.initDebugTools(application)
                }
                val watcher = MediaChangeWatcher()
                try {
                    watcher.contentResolver = application.contentResolver
                    // With notifyForDescendants set to true, the observer fires for changes to any
                    // item under the external video collection, not just the collection URI.
                    watcher.contentResolver.registerContentObserver(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        true,
                        watcher.observer
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Runs in every process and replaces the log switch set earlier from params.isDebug() with
        // BuildFlags.DEBUG.
        LogSwitch.setLogEnabled(BuildFlags.DEBUG)
        // AppStartHelper runs only outside sub processes and only while audit mode is off.
        if (!isSubProcess && !AuditMode.isEnabled()) {
            AppStartHelper.start(application)
        }
        val stateObserver = StateObserver.INSTANCE
        val stateKey = MessageBus.KEY_STATE_CHANGED
        // The subscription is made on every call, including sub processes and calls that skipped
        // the init chain, with Integer as the payload type.
        MessageBus.INSTANCE.registry.subscribe(stateKey, Integer::class.java, null, stateObserver)
    }

    override fun requestConfig(response: IResponse?) {
        // Delegates to ConfigRequester with the caller's response unchanged.
        ConfigRequester.requestConfig(response)
    }

    override fun requestServerConfig(response: IResponse?) {
        AdConfigManager.getInstance()
        // The URL is built from a decoded path, and the caller's response receives the result
        // directly.
        NetRequest.create(NetRequest.buildUrl(LogText.decode(""))).execute(response)
    }

    override fun requestOnlineParams(context: Context, response: IResponse?) {
        // The context argument is not passed on; only the response reaches ConfigRequester.
        ConfigRequester.requestOnlineParams(response)
    }

    override fun requestWithOptions(context: Context, waitFor: Boolean, type: String, force: Boolean, response: IResponse?) {
        // All options except the context pass through unchanged.
        ConfigRequester.requestWithOptions(waitFor, type, force, response)
    }

    override fun initPush(application: Application?) {
        PushServiceImpl.instance.init()
    }

    override fun initPlugins(application: Application?) {
        PluginInitializer.init(application)
    }

    override fun initDelayed(application: Application, isFirstOpen: Boolean) {
        // Init is deferred 3000 ms, and isFirstOpen is carried into the task unchanged.
        TaskRunner.postDelayed(DelayedInitTask(isFirstOpen, application), 3000L)
    }

    override fun refreshIfStale() {
        // Refresh at most once every 12 hours
        val lastRefreshTime = MmkvUtils.getLong(LogText.decode(""), 0L)
        val nowMills = TimeUtils.getNowMills()
        // 43,200,000 ms is 12 hours, and the comparison is strict: exactly 12 h after the last
        // refresh does nothing. A stored 0 means never refreshed, so the request always runs.
        if (nowMills - lastRefreshTime > 43200000) {
            val key = LogText.decode("")
            // The timestamp is saved before the request is sent, so even a failed request holds
            // off the next refresh for 12 hours.
            MmkvUtils.mmkv.encode(key, nowMills)
            AdConfigManager.getInstance()
            val callback = ConfigRefreshCallback()
            NetRequest.create(NetRequest.buildUrl(LogText.decode(""))).execute(callback)
        }
    }

    override fun refreshIfStaleWithBrand() {
        // Refresh at most once every 12 hours
        val lastRefreshTime = MmkvUtils.getLong(LogText.decode(""), 0L)
        val nowMills = TimeUtils.getNowMills()
        // Same throttle as refreshIfStale, with a different callback; the stamp is again written
        // before the request runs.
        if (nowMills - lastRefreshTime > 43200000) {
            val key = LogText.decode("")
            MmkvUtils.mmkv.encode(key, nowMills)
            AdConfigManager.getInstance()
            val callback = BrandConfigRefreshCallback()
            NetRequest.create(NetRequest.buildUrl(LogText.decode(""))).execute(callback)
        }
    }

    override fun initInBackground(application: Application) {
        // Hands the work to TaskRunner's executor, so this returns without waiting for it.
        TaskRunner.execute(BackgroundInitTask(application))
    }
}
