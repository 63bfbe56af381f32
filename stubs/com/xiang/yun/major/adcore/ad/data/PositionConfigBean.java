/*
 * Stand-in for the ad SDK's ad position config (com.xiang.yun adcore, not served here): the position and the session
 * its loaders load in.
 */
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {
    public String positionId;
    public String sessionId;
}
