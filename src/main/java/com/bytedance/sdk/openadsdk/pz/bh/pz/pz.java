/*
 * Packs a LocationProvider's latitude and longitude, each read once during the call, into a
 * ValueSet under keys 262001 and 262002; a null provider gives null instead of a set.
 */
package com.bytedance.sdk.openadsdk.pz.bh.pz;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.LocationProvider;

import unnamed.ValueSetBuilder;

public class pz {
    public static final ValueSet bh(final LocationProvider provider) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        if (provider == null) {
            return null;
        }
        final double latitude = provider.getLatitude();
        builder.values.put(262001, latitude);
        final double longitude = provider.getLongitude();
        builder.values.put(262002, longitude);
        ValueSet result = builder.build();
        return result;
    }
}
