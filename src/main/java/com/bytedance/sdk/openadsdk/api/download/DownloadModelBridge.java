/*
 * Wraps a DownloadModel so it can travel across the Bridge protocol. Each getter forwards to the
 * wrapped model and falls back to 0, false or null when the model is null. Readers get everything
 * at once through values(), which calls these getters and files each result under a fixed integer
 * key. Writers go through call(), which maps integer method ids to the model's mutating methods.
 * The one model reference set in the constructor is the only state, and nothing here caches what
 * the model returns.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

/**
 * The wrapped model may be null. Every method checks it before use instead of failing, so a bridge
 * built with null still answers values() with defaults and ignores every command.
 */
public class DownloadModelBridge implements Bridge {
    /**
     * Never reassigned after construction. Each method copies it into a local before the null
     * check, then forwards through that local.
     */
    private DownloadModel model;

    public DownloadModelBridge(DownloadModel downloadModel) {
        this.model = downloadModel;
    }

    /**
     * Returns 0 without a model. values() sends it through putInt under 223437.
     */
    public int getFunnelType() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getFunnelType();
        }
        return 0;
    }

    /**
     * Returns false without a model. values() files it under 223435.
     */
    public boolean shouldDownloadWithPatchApply() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.shouldDownloadWithPatchApply();
        }
        return false;
    }

    public String getFilePath() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getFilePath();
        }
        return null;
    }

    public String getDownloadUrl() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getDownloadUrl();
        }
        return null;
    }

    /**
     * Reads the model's enablePause, so the bridge name and the model name differ. It ends up
     * under 223442, the last key values() writes.
     */
    public boolean isPauseEnabled() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.enablePause();
        }
        return false;
    }

    /**
     * Dispatches a method id to a model action. The three force ids ignore args and ret, and they
     * return null even after acting. For 223430 the new path is read from args under key 223431 as
     * a String, and setFilePath's result is cast unchecked to T, so ret has to accept a
     * DownloadModel. Null args or a null model yield null, and any other id does nothing.
     */
    @Override
    public <T> T call(int methodId, ValueSet args, Class<T> ret) {
        switch (methodId) {
            case 223417:
                forceWifi();
                return null;
            case 223419:
                forceHideToast();
                return null;
            case 223420:
                forceHideNotification();
                return null;
            case 223430:
                if (args != null) {
                    // Example: args holding 223431 mapped to "/sdcard/a.apk" calls
                    // setFilePath("/sdcard/a.apk") and hands back whatever the model returns.
                    return (T) setFilePath(args.objectValue(223431, String.class));
                }
                return null;
            default:
                return null;
        }
    }

    public boolean needIndependentProcess() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.needIndependentProcess();
        }
        return false;
    }

    public int getExecutorGroup() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getExecutorGroup();
        }
        return 0;
    }

    /**
     * Returns 0 without a model, so a reader of values() cannot tell a missing model from a model
     * that expects zero bytes.
     */
    public long getExpectFileLength() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getExpectFileLength();
        }
        return 0;
    }

    public boolean isShowToast() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isShowToast();
        }
        return false;
    }

    public long getExtraValue() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getExtraValue();
        }
        return 0;
    }

    /**
     * Forwards the model's getClickTrackUrl list unchanged. values() stores that same reference
     * under 223429, or null when there is no model.
     */
    public List<String> getClickTrackUrls() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getClickTrackUrl();
        }
        return null;
    }

    public List<String> getBackupUrls() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getBackupUrls();
        }
        return null;
    }

    public String getMimeType() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getMimeType();
        }
        return null;
    }

    public boolean isInExternalPublicDir() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isInExternalPublicDir();
        }
        return false;
    }

    public boolean isAutoInstallWithoutNotification() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.autoInstallWithoutNotification();
        }
        return false;
    }

    /**
     * Returns false without a model. values() files it under 223424.
     */
    public boolean isAd() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isAd();
        }
        return false;
    }

    public boolean isShowNotification() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isShowNotification();
        }
        return false;
    }

    public String getStartToast() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getStartToast();
        }
        return null;
    }

    public String getVersionName() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getVersionName();
        }
        return null;
    }

    public String getMd5() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getMd5();
        }
        return null;
    }

    public String getAppIcon() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getAppIcon();
        }
        return null;
    }

    /**
     * Read from the model each time, so values() under 223412 shows whatever the model reports
     * after any forceWifi command.
     */
    public boolean isNeedWifi() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isNeedWifi();
        }
        return false;
    }

    public boolean isDistinctDir() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.distinctDir();
        }
        return false;
    }

    public JSONObject getDownloadSettings() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getDownloadSettings();
        }
        return null;
    }

    /**
     * The header map is returned as the model gives it and goes into values() by reference under
     * 223409.
     */
    public Map<String, String> getHeaders() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getHeaders();
        }
        return null;
    }

    public String getNotificationJumpUrl() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getNotificationJumpUrl();
        }
        return null;
    }

    public JSONObject getExtra() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getExtra();
        }
        return null;
    }

    public String getName() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getName();
        }
        return null;
    }

    /**
     * Passed through and stored under 223434. With no model the key is still written, holding
     * null.
     */
    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getDownloadFileUriProvider();
        }
        return null;
    }

    public String getFileName() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getFileName();
        }
        return null;
    }

    public boolean isAutoInstall() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isAutoInstall();
        }
        return false;
    }

    /**
     * The return type is the model's own type named zv. It is passed through unchanged and stored
     * under 223432 in values().
     */
    public com.ss.android.download.api.model.zv getQuickAppModel() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getQuickAppModel();
        }
        return null;
    }

    public String getSdkMonitorScene() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getSdkMonitorScene();
        }
        return null;
    }

    public int getModelType() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getModelType();
        }
        return 0;
    }

    /**
     * Does nothing without a model. Reached from call() with id 223420; since it returns nothing,
     * that call yields null.
     */
    public void forceHideNotification() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            downloadModel.forceHideNotification();
        }
    }

    /**
     * Builds a new snapshot on every call by reading each getter, so the values reflect the model
     * at that moment. Keys run from 223400 to 223442. Keys 223417, 223419 and 223420 are absent
     * because they are command codes for call(). Lists, maps, JSON and model objects go in by
     * reference through the raw map. Numbers and flags go through the typed put methods.
     */
    @Override
    public ValueSet values() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.map.put(223400, getDownloadUrl());
        builder.map.put(223401, getBackupUrls());
        builder.map.put(223402, getNotificationJumpUrl());
        // getId is defined further down and gives 0 without a model, so key 223403 always holds a
        // long.
        builder.putLong(223403, getId());
        builder.map.put(223404, getMd5());
        builder.putLong(223405, getExpectFileLength());
        builder.putLong(223406, getExtraValue());
        builder.map.put(223407, getName());
        builder.map.put(223408, getMimeType());
        builder.map.put(223409, getHeaders());
        builder.putBoolean(223410, isShowToast());
        builder.putBoolean(223411, isShowNotification());
        builder.putBoolean(223412, isNeedWifi());
        builder.putBoolean(223413, isInExternalPublicDir());
        builder.putBoolean(223414, isVisibleInDownloadsUi());
        builder.map.put(223415, getFilePath());
        builder.map.put(223416, getFileName());
        builder.map.put(223418, getDownloadSettings());
        builder.putBoolean(223421, needIndependentProcess());
        // Version code is an int while expected length and extra value are longs, so each put
        // method has to match its getter's type or the reader's typed lookup would not match.
        builder.putInt(223422, getVersionCode());
        builder.map.put(223423, getVersionName());
        builder.putBoolean(223424, isAd());
        builder.map.put(223425, getLogExtra());
        builder.map.put(223426, getPackageName());
        builder.map.put(223427, getAppIcon());
        // The DeepLink object is stored as is under 223428, not broken into fields.
        builder.map.put(223428, getDeepLink());
        builder.map.put(223429, getClickTrackUrls());
        builder.map.put(223430, getExtra());
        builder.putInt(223431, getModelType());
        builder.map.put(223432, getQuickAppModel());
        builder.putBoolean(223433, isAutoInstallWithoutNotification());
        builder.map.put(223434, getDownloadFileUriProvider());
        builder.putBoolean(223435, shouldDownloadWithPatchApply());
        builder.putInt(223436, getExecutorGroup());
        builder.putInt(223437, getFunnelType());
        builder.map.put(223438, getStartToast());
        builder.map.put(223439, getSdkMonitorScene());
        builder.putBoolean(223440, isAutoInstall());
        builder.putBoolean(223441, isDistinctDir());
        // The last key written is 223442. Keys 223400 through 223442 are written in ascending
        // order, skipping only the three command ids.
        builder.putBoolean(223442, isPauseEnabled());
        return builder.build();
    }

    public String getPackageName() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getPackageName();
        }
        return null;
    }

    public DeepLink getDeepLink() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getDeepLink();
        }
        return null;
    }

    /**
     * Does nothing without a model. Reached from call() with id 223419.
     */
    public void forceHideToast() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            downloadModel.forceHideToast();
        }
    }

    /**
     * Does nothing without a model. Reached from call() with id 223417.
     */
    public void forceWifi() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            downloadModel.forceWifi();
        }
    }

    /**
     * In this file it is only read by values(), under 223414.
     */
    public boolean isVisibleInDownloadsUi() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.isVisibleInDownloadsUi();
        }
        return false;
    }

    /**
     * Returns 0 without a model, whereas DownloadShortInfoBridge.getId uses -1 for the same case.
     */
    public long getId() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getId();
        }
        return 0;
    }

    public String getLogExtra() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getLogExtra();
        }
        return null;
    }

    public int getVersionCode() {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.getVersionCode();
        }
        return 0;
    }

    /**
     * Returns whatever the model's setFilePath returns, or null without a model. call() hands that
     * result back to the bridge caller cast to T.
     */
    public DownloadModel setFilePath(String str) {
        DownloadModel downloadModel = this.model;
        if (downloadModel != null) {
            return downloadModel.setFilePath(str);
        }
        return null;
    }
}
