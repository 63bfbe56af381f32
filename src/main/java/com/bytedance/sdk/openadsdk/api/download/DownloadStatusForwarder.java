/*
 * Turns download status callbacks into numbered events on an EventListener, one id per state from
 * 223600 for idle to 223606 for finished. The active, paused, failed, finished and installed
 * callbacks wrap the DownloadShortInfo in a DownloadShortInfoBridge under key 223607. Active and
 * paused downloads also add the percent under 223608. onDownloadStart instead sends the model and
 * controller, each wrapped in its own bridge. Each payload is built only when shouldSkipValues()
 * is false; otherwise the event goes out with a null message.
 */
package com.bytedance.sdk.openadsdk.api.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.ListenerBase;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

import unnamed.ValueSetBuilder;
import unnamed.EventMessage;

public class DownloadStatusForwarder extends ListenerBase implements DownloadStatusChangeListener {

    public DownloadStatusForwarder(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onIdle() {
        // Idle carries no data, so it calls sendEvent with just the id instead of building a
        // message.
        sendEvent(223600);
    }

    @Override
    public void onDownloadActive(DownloadShortInfo info, int percent) {
        EventMessage message = null;
        if (!shouldSkipValues()) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            // A new DownloadShortInfoBridge is created on each callback, and info is wrapped as
            // passed, with no null check.
            builder.map.put(223607, new DownloadShortInfoBridge(info));
            builder.putInt(223608, percent);
            ValueSet valueSet = builder.build();
            message = new EventMessage(false, -1, null, valueSet, null);
        }
        sendMessage(223602, message);

    }

    @Override
    public void onDownloadPaused(DownloadShortInfo info, int percent) {
        EventMessage message = null;
        if (!shouldSkipValues()) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.map.put(223607, new DownloadShortInfoBridge(info));
            builder.putInt(223608, percent);
            ValueSet valueSet = builder.build();
            message = new EventMessage(false, -1, null, valueSet, null);
        }
        // Uses the same keys as onDownloadActive; only event id 223603 lets the receiver tell a
        // pause apart from progress.
        sendMessage(223603, message);

    }

    @Override
    public void onDownloadFailed(DownloadShortInfo info) {
        EventMessage message = null;
        if (!shouldSkipValues()) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.map.put(223607, new DownloadShortInfoBridge(info));
            ValueSet valueSet = builder.build();
            message = new EventMessage(false, -1, null, valueSet, null);
        }
        sendMessage(223604, message);

    }

    @Override
    public void onDownloadFinished(DownloadShortInfo info) {
        EventMessage message = null;
        if (!shouldSkipValues()) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.map.put(223607, new DownloadShortInfoBridge(info));
            ValueSet valueSet = builder.build();
            message = new EventMessage(false, -1, null, valueSet, null);
        }
        sendMessage(223606, message);

    }

    @Override
    public void onDownloadStart(@NonNull DownloadModel model, @Nullable DownloadController controller) {
        EventMessage message = null;
        if (!shouldSkipValues()) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            // Uses keys 223201 and 223203, the same keys as ItemClickForwarder, so a receiver can
            // read the model and controller the same way from both events.
            builder.map.put(223201, new DownloadModelBridge(model));
            // controller is @Nullable; DownloadControllerBridge accepts null and then reports its
            // defaults.
            builder.map.put(223203, new DownloadControllerBridge(controller));
            ValueSet valueSet = builder.build();
            message = new EventMessage(false, -1, null, valueSet, null);
        }
        sendMessage(223601, message);

    }

    @Override
    public void onInstalled(DownloadShortInfo info) {
        EventMessage message = null;
        if (!shouldSkipValues()) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.map.put(223607, new DownloadShortInfoBridge(info));
            ValueSet valueSet = builder.build();
            message = new EventMessage(false, -1, null, valueSet, null);
        }
        // Installed has id 223605, one below finished at 223606, even though onInstalled is
        // declared last; the ids, not the order of the methods, identify each state.
        sendMessage(223605, message);

    }
}
