// Stand-in for the ad SDK's ValueSet interface (not served on Maven Central): values read by numeric key.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    long longValue(int key);

    // A value computed when it is read rather than when the set is built.
    interface ValueGetter {
        Object get();
    }
}
