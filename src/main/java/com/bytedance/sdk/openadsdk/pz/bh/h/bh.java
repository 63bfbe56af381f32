/*
 * Adapts a Bridge call, identified by a numeric method id, into TTAppDownloadListener callbacks.
 * call reads positional arguments from the incoming ValueSet according to the id, invokes the
 * matching listener method, then runs the overridable bh hook with the same arguments, and it
 * always returns null. values() exposes the ValueSet held in the values field.
 */
package com.bytedance.sdk.openadsdk.pz.bh.h;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import unnamed.ValueSetBuilder;

/**
 * Wraps one listener for the object's whole lifetime; the reference is final and may be null.
 */
public class bh implements Bridge {
    private final TTAppDownloadListener listener;
    /**
     * Nothing in this class reassigns this private field, so values() keeps returning
     * ValueSetBuilder.EMPTY.
     */
    private ValueSet values = ValueSetBuilder.EMPTY;

    public bh(TTAppDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> callback) {
        // With no listener the call returns at once, so the subclass hook is skipped too.
        if (listener == null) {
            return null;
        }
        // Ids not listed here match no case and reach the hook without touching the listener.
        // Every handled id except 221101 reads from valueSet, so valueSet must be non-null for
        // those.
        switch (methodId) {
            case 221101: {
                listener.onIdle();
                break;
            }
            case 221102: {
                // Ids 221102 to 221104 share one layout: index 0 is total bytes, 1 downloaded
                // bytes, 2 file name and 3 app name.
                long totalBytes = valueSet.longValue(0);
                long downloadedBytes = valueSet.longValue(1);
                String filename = valueSet.objectValue(2, String.class);
                String appName = valueSet.objectValue(3, String.class);
                listener.onDownloadActive(totalBytes, downloadedBytes, filename, appName);
                break;
            }
            case 221103: {
                long totalBytes = valueSet.longValue(0);
                long downloadedBytes = valueSet.longValue(1);
                String filename = valueSet.objectValue(2, String.class);
                String appName = valueSet.objectValue(3, String.class);
                listener.onDownloadPaused(totalBytes, downloadedBytes, filename, appName);
                break;
            }
            case 221104: {
                long totalBytes = valueSet.longValue(0);
                long downloadedBytes = valueSet.longValue(1);
                String filename = valueSet.objectValue(2, String.class);
                String appName = valueSet.objectValue(3, String.class);
                listener.onDownloadFailed(totalBytes, downloadedBytes, filename, appName);
                break;
            }
            case 221105: {
                // This id carries no downloaded count, so the file name and app name shift down to
                // indexes 1 and 2.
                long totalBytes = valueSet.longValue(0);
                String filename = valueSet.objectValue(1, String.class);
                String appName = valueSet.objectValue(2, String.class);
                listener.onDownloadFinished(totalBytes, filename, appName);
                break;
            }
            case 221106: {
                // Index 0 holds the path passed to onInstalled and index 1 the app name.
                String path = valueSet.objectValue(0, String.class);
                String appName = valueSet.objectValue(1, String.class);
                listener.onInstalled(path, appName);
                break;
            }
        }
        // Runs only after the listener callback returns; an exception thrown by the listener skips
        // it.
        bh(methodId, valueSet, callback);
        return null;
    }

    // Hook for subclasses, invoked after each dispatched call.
    public void bh(int methodId, ValueSet valueSet, Class callback) {

    }

    @Override
    public ValueSet values() {
        return values;
    }
}
