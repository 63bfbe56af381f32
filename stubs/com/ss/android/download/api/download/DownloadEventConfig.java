// Stand-in for the download SDK's DownloadEventConfig (not served on Maven Central): the labels and tags of download events.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public class DownloadEventConfig {
    public String refer;
    public boolean enableV3Event;
    public String clickButtonTag;
    public String clickLabel;
    public String clickItemTag;
    public int downloadScene;
    public boolean enableClickEvent;
    public String clickContinueLabel;
    public String clickPauseLabel;
    public String clickInstallLabel;
    public String clickStartLabel;
    public Object extraEventObject;
    public JSONObject extraJson;
    public JSONObject paramsJson;
    public String storageDenyLabel;

    public String getRefer() {
        return refer;
    }

    public boolean isEnableV3Event() {
        return enableV3Event;
    }

    public String getClickButtonTag() {
        return clickButtonTag;
    }

    public String getClickLabel() {
        return clickLabel;
    }

    public String getClickItemTag() {
        return clickItemTag;
    }

    public int getDownloadScene() {
        return downloadScene;
    }

    public boolean isEnableClickEvent() {
        return enableClickEvent;
    }

    public String getClickContinueLabel() {
        return clickContinueLabel;
    }

    public String getClickPauseLabel() {
        return clickPauseLabel;
    }

    public String getClickInstallLabel() {
        return clickInstallLabel;
    }

    public String getClickStartLabel() {
        return clickStartLabel;
    }

    public Object getExtraEventObject() {
        return extraEventObject;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public JSONObject getParamsJson() {
        return paramsJson;
    }

    public String getStorageDenyLabel() {
        return storageDenyLabel;
    }

    public void setRefer(String value) {
        refer = value;
    }

    public void setDownloadScene(int scene) {
        downloadScene = scene;
    }
}
