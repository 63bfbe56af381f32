/*
 * Packs an AdSlot into a ValueSet keyed by 260001 to 260025. Keys 260001 to 260023 hold values
 * read from the slot during this call: strings, floats, the int array and the load-type object go
 * in through values.put, and booleans and ints go through the builder's putBoolean and putInt
 * helpers. The reward name and reward amount are stored as ValueGetter objects instead, so each
 * get() asks the slot again and reflects any later change.
 */
package com.bytedance.sdk.openadsdk.pz.bh.pz;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;

import unnamed.ValueSetBuilder;

public class h {
    public static final ValueSet bh(final AdSlot slot) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        // A null slot returns null, not an empty set, and the builder made above goes unused.
        if (slot == null) {
            return null;
        }
        final String adId = slot.getAdId();
        builder.values.put(260001, adId);
        final String creativeId = slot.getCreativeId();
        builder.values.put(260002, creativeId);
        final String ext = slot.getExt();
        builder.values.put(260003, ext);
        final String codeId = slot.getCodeId();
        builder.values.put(260004, codeId);
        builder.putBoolean(260005, slot.isAutoPlay());
        builder.putInt(260006, slot.getImgAcceptedWidth());
        builder.putInt(260007, slot.getImgAcceptedHeight());
        // The float is boxed to Float by the put call, unlike the ints and booleans, which go
        // through the typed helpers.
        final float expressViewAcceptedWidth = slot.getExpressViewAcceptedWidth();
        builder.values.put(260008, expressViewAcceptedWidth);
        final float expressViewAcceptedHeight = slot.getExpressViewAcceptedHeight();
        builder.values.put(260009, expressViewAcceptedHeight);
        builder.putBoolean(260010, slot.isSupportDeepLink());
        builder.putBoolean(260011, slot.isSupportRenderConrol());
        builder.putInt(260012, slot.getAdCount());
        final String mediaExtra = slot.getMediaExtra();
        builder.values.put(260013, mediaExtra);
        final String userID = slot.getUserID();
        builder.values.put(260014, userID);
        builder.putInt(260015, slot.getOrientation());
        builder.putInt(260016, slot.getNativeAdType());
        // Stored as the same array reference that the slot returned.
        final int[] externalABVid = slot.getExternalABVid();
        builder.values.put(260017, externalABVid);
        builder.putInt(260018, slot.getAdloadSeq());
        final String primeRit = slot.getPrimeRit();
        builder.values.put(260019, primeRit);
        builder.putInt(260020, slot.getAdType());
        final String bidAdm = slot.getBidAdm();
        builder.values.put(260021, bidAdm);
        final String userData = slot.getUserData();
        builder.values.put(260022, userData);
        // The TTAdLoadType value goes in as an object, so a null load type is stored as null.
        final TTAdLoadType adLoadType = slot.getAdLoadType();
        builder.values.put(260023, adLoadType);
        // Deferred entry: get() calls bh(), which reads getRewardName from the captured slot at
        // read time.
        ValueSet.ValueGetter rewardNameGetter = new ValueSet.ValueGetter() {
            public String bh() {
                return slot.getRewardName();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(260024, rewardNameGetter);
        // get() returns the Integer boxed from getRewardAmount at the moment it is read.
        ValueSet.ValueGetter rewardAmountGetter = new ValueSet.ValueGetter() {
            public Integer bh() {
                return slot.getRewardAmount();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(260025, rewardAmountGetter);
        ValueSet result = builder.build();
        return result;
    }
}
