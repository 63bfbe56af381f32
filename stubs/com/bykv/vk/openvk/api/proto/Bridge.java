// Stand-in for the ad SDK's Bridge interface (not served on Maven Central): numbered calls and a value set.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int methodId, ValueSet args, Class<T> ret);

    ValueSet values();
}
