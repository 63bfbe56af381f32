/*
 * Wraps a DownloadShortInfo for the Bridge protocol, reading its public fields directly. With no
 * info present, id, status, total bytes and current bytes fall back to -1, fail status to 0, the
 * wifi flag to false and the file name to an empty string. values() packs these seven results
 * under keys 223702 to 223708. call() exposes equals and hashCode by method id.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.model.DownloadShortInfo;

import unnamed.ValueSetBuilder;

public class DownloadShortInfoBridge implements Bridge {
    private DownloadShortInfo info;

    public DownloadShortInfoBridge(DownloadShortInfo downloadShortInfo) {
        this.info = downloadShortInfo;
    }

    public long getId() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.id;
        }
        return -1;
    }

    @Override
    public <T> T call(int methodId, ValueSet args, Class<T> ret) {
        // Id 223700 compares the wrapped info with the object found in args under 223709 and
        // returns the result boxed as a Boolean. args is dereferenced without a check here, so it
        // must not be null.
        if (methodId == 223700) {
            return (T) Boolean.valueOf(equals(args.objectValue(223709, Object.class)));
        }
        if (methodId != 223701) {
            return null;
        }
        // Id 223701 computes the hash, but the value is dropped and the caller receives null.
        hashCode();
        return null;
    }

    public int getFailStatus() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.failStatus;
        }
        return 0;
    }

    public boolean isOnlyWifi() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.onlyWifi;
        }
        return false;
    }

    /**
     * obj goes straight to the info's equals, so it is compared with the DownloadShortInfo, not
     * with this wrapper. Without info nothing is equal, not even this bridge itself.
     */
    @Override
    public boolean equals(Object obj) {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.equals(obj);
        }
        return false;
    }

    public int getStatus() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.status;
        }
        return -1;
    }

    /**
     * Mirrors equals by using the info's hash, or 0 when there is no info.
     */
    @Override
    public int hashCode() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.hashCode();
        }
        return 0;
    }

    public String getFileName() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.fileName;
        }
        // Returns an empty string rather than null, so values() stores "" under 223706 when there
        // is no info.
        return "";
    }

    public long getTotalBytes() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.totalBytes;
        }
        // -1 marks a missing info, keeping it apart from a known size of 0.
        return -1;
    }

    @Override
    public ValueSet values() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putLong(223702, getId());
        builder.putInt(223703, getStatus());
        builder.putLong(223704, getTotalBytes());
        builder.putLong(223705, getCurrentBytes());
        builder.map.put(223706, getFileName());
        builder.putInt(223707, getFailStatus());
        builder.putBoolean(223708, isOnlyWifi());
        return builder.build();
    }

    public long getCurrentBytes() {
        DownloadShortInfo downloadShortInfo = this.info;
        if (downloadShortInfo != null) {
            return downloadShortInfo.currentBytes;
        }
        return -1;
    }
}
