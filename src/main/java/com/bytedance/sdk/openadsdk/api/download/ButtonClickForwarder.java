/*
 * Forwards a download button's compliance-dialog callbacks to an EventListener as numbered events.
 * handleComplianceDialog sends event 223100 with its boolean under key 223101, and
 * handleMarketFailedComplianceDialog sends the bare event 223110.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bytedance.sdk.openadsdk.api.ListenerBase;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.config.IDownloadButtonClickListener;

import unnamed.ValueSetBuilder;
import unnamed.EventMessage;

public class ButtonClickForwarder extends ListenerBase implements IDownloadButtonClickListener {

    public ButtonClickForwarder(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleComplianceDialog(boolean b) {
        // Stays null when shouldSkipValues() is true, so event 223100 is then sent with no payload
        // and the boolean is dropped.
        EventMessage message = null;
        if (!shouldSkipValues()) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.putBoolean(223101, b);
            ValueSet valueSet = builder.build();
            message = new EventMessage(false, -1, null, valueSet, null);
        }
        sendMessage(223100, message);
    }

    @Override
    public void handleMarketFailedComplianceDialog() {
        sendEvent(223110);
    }
}
