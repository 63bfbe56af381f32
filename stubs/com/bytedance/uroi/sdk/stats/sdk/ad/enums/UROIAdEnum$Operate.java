/*
 * Stand-in for the UROI ad stats SDK's ad operations (not served here): the operation an ad event reports.
 */
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public enum UROIAdEnum$Operate {
    ad_request
}
