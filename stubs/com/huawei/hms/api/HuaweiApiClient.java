/*
 * Stand-in for the Huawei mobile services API client (not served here): it keeps whether it is connected.
 */
package com.huawei.hms.api;

public class HuaweiApiClient {
    /**
     * This stub starts out connected without any connect call, unlike the Huawei client, which is
     * connected only after connect succeeds.
     */
    public boolean connected = true;

    public void disconnect() {
        connected = false;
    }
}
