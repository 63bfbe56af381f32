/* Stand-in for the ad SDK's scene service (com.xiang.yun, not served here): it hands events to the analytics SDK. */
package com.xiang.yun.common.base.services;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class ModuleSceneAdService implements IModuleSceneAdService {

    @Override
    public void trackEvent(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
