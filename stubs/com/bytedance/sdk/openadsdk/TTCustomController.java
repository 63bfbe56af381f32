// Stand-in for the ad SDK's TTCustomController (not served on Maven Central): the host's privacy answers.
package com.bytedance.sdk.openadsdk;

public class TTCustomController {
    public boolean canUseLocation;
    public LocationProvider ttLocation;
    public boolean appListAllowed;
    public boolean canUsePhoneState;
    public String devImei;
    public boolean canUseWifiState;
    public String macAddress;
    public boolean canUseWriteExternal;
    public String devOaid;
    public boolean canUseAndroidId;
    public String androidId;
    public boolean canUsePermissionRecordAudio;

    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    public LocationProvider getTTLocation() {
        return ttLocation;
    }

    public boolean alist() {
        return appListAllowed;
    }

    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    public String getDevImei() {
        return devImei;
    }

    public boolean isCanUseWifiState() {
        return canUseWifiState;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isCanUseWriteExternal() {
        return canUseWriteExternal;
    }

    public String getDevOaid() {
        return devOaid;
    }

    public boolean isCanUseAndroidId() {
        return canUseAndroidId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return canUsePermissionRecordAudio;
    }
}
