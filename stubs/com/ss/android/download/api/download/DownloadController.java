// Stand-in for the download SDK's DownloadController (not served on Maven Central): how a download is started and shown.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public class DownloadController {
    public boolean enableAM;
    public int linkMode;
    public int downloadChunkCount;
    public Object extraObject;
    public Object extraClickOperation;
    public int downloadMode;
    public int interceptFlag;
    public boolean addToDownloadManage;
    public boolean enableNewActivity;
    public boolean enableBackDialog;
    public boolean enableShowComplianceDialog;
    public boolean enableMultipleDownload;
    public boolean useNewWebView;
    public boolean autoDownloadOnCardShow;
    public JSONObject extraJson;
    public boolean enableAH;

    public boolean enableAM() {
        return enableAM;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public int getDowloadChunkCount() {
        return downloadChunkCount;
    }

    public Object getExtraObject() {
        return extraObject;
    }

    public Object getExtraClickOperation() {
        return extraClickOperation;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public int getInterceptFlag() {
        return interceptFlag;
    }

    public boolean isAddToDownloadManage() {
        return addToDownloadManage;
    }

    public boolean enableNewActivity() {
        return enableNewActivity;
    }

    public boolean isEnableBackDialog() {
        return enableBackDialog;
    }

    public boolean enableShowComplianceDialog() {
        return enableShowComplianceDialog;
    }

    public boolean isEnableMultipleDownload() {
        return enableMultipleDownload;
    }

    public boolean shouldUseNewWebView() {
        return useNewWebView;
    }

    public boolean isAutoDownloadOnCardShow() {
        return autoDownloadOnCardShow;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public boolean enableAH() {
        return enableAH;
    }

    public void setDownloadMode(int mode) {
        downloadMode = mode;
    }

    public void setLinkMode(int mode) {
        linkMode = mode;
    }

    public void setEnableShowComplianceDialog(boolean enable) {
        enableShowComplianceDialog = enable;
    }

    public void setEnableNewActivity(boolean enable) {
        enableNewActivity = enable;
    }
}
