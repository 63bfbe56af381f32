// Stand-in for the ad SDK's LocationProvider interface (not served on Maven Central): a location given by the host.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
