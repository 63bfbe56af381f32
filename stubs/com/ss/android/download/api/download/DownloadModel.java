// Stand-in for the download SDK's DownloadModel (not served on Maven Central): one app download's settings.
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.zv;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DownloadModel {
    public long id;
    public String downloadUrl;
    public List<String> backupUrls;
    public String notificationJumpUrl;
    public String md5;
    public long expectFileLength;
    public long extraValue;
    public String name;
    public String mimeType;
    public Map<String, String> headers;
    public boolean showToast;
    public boolean showNotification;
    public boolean needWifi;
    public boolean inExternalPublicDir;
    public boolean visibleInDownloadsUi;
    public String filePath;
    public String fileName;
    public JSONObject downloadSettings;
    public boolean independentProcess;
    public int versionCode;
    public String versionName;
    public boolean ad;
    public String logExtra;
    public String packageName;
    public String appIcon;
    public DeepLink deepLink;
    public List<String> clickTrackUrls;
    public JSONObject extra;
    public int modelType;
    public zv quickAppModel;
    public boolean autoInstallWithoutNotification;
    public IDownloadFileUriProvider downloadFileUriProvider;
    public boolean downloadWithPatchApply;
    public int executorGroup;
    public int funnelType;
    public String startToast;
    public String sdkMonitorScene;
    public boolean autoInstall;
    public boolean distinctDir;
    public boolean pauseEnabled;

    public long getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<String> getBackupUrls() {
        return backupUrls;
    }

    public String getNotificationJumpUrl() {
        return notificationJumpUrl;
    }

    public String getMd5() {
        return md5;
    }

    public long getExpectFileLength() {
        return expectFileLength;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isNeedWifi() {
        return needWifi;
    }

    public boolean isInExternalPublicDir() {
        return inExternalPublicDir;
    }

    public boolean isVisibleInDownloadsUi() {
        return visibleInDownloadsUi;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public JSONObject getDownloadSettings() {
        return downloadSettings;
    }

    public boolean needIndependentProcess() {
        return independentProcess;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isAd() {
        return ad;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public List<String> getClickTrackUrl() {
        return clickTrackUrls;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public int getModelType() {
        return modelType;
    }

    public zv getQuickAppModel() {
        return quickAppModel;
    }

    public boolean autoInstallWithoutNotification() {
        return autoInstallWithoutNotification;
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        return downloadFileUriProvider;
    }

    public boolean shouldDownloadWithPatchApply() {
        return downloadWithPatchApply;
    }

    public int getExecutorGroup() {
        return executorGroup;
    }

    public int getFunnelType() {
        return funnelType;
    }

    public String getStartToast() {
        return startToast;
    }

    public String getSdkMonitorScene() {
        return sdkMonitorScene;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public boolean distinctDir() {
        return distinctDir;
    }

    public boolean enablePause() {
        return pauseEnabled;
    }

    public void forceWifi() {
        needWifi = true;
    }

    public void forceHideToast() {
        showToast = false;
    }

    public void forceHideNotification() {
        showNotification = false;
    }

    public DownloadModel setFilePath(String path) {
        filePath = path;
        return this;
    }
}
