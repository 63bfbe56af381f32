/* Stand-in for the ad SDK's scene service interface (com.xiang.yun, not served here): the member the app calls. */
package com.xiang.yun.common.base.services;

import org.json.JSONObject;

public interface IModuleSceneAdService {

    void trackEvent(String event, JSONObject properties);
}
