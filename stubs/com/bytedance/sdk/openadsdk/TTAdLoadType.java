// Stand-in for the ad SDK's TTAdLoadType enum (not served on Maven Central): how an ad request is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN,
    PRELOAD,
    LOAD
}
