/*
 * Forwards a click on a download item to an EventListener as event 223200. The event carries the
 * download model, the event config and the controller, each wrapped in its bridge under keys
 * 223201, 223202 and 223203.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bytedance.sdk.openadsdk.api.ListenerBase;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import unnamed.ValueSetBuilder;
import unnamed.EventMessage;

public class ItemClickForwarder extends ListenerBase implements OnItemClickListener {

    public ItemClickForwarder(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(DownloadModel downloadModel, DownloadEventConfig downloadEventConfig, DownloadController downloadController) {
        // Left null when shouldSkipValues() is true, so the click is still reported but without
        // the three bridges.
        EventMessage message = null;
        if (!shouldSkipValues()) {
            ValueSetBuilder builder = ValueSetBuilder.create();
            builder.map.put(223201, new DownloadModelBridge(downloadModel));
            builder.map.put(223202, new DownloadEventConfigBridge(downloadEventConfig));
            // Each argument is wrapped without a check, so a null event config or controller
            // yields a bridge whose getters return only defaults.
            builder.map.put(223203, new DownloadControllerBridge(downloadController));
            ValueSet valueSet = builder.build();
            message = new EventMessage(false, -1, null, valueSet, null);
        }
        sendMessage(223200, message);
    }
}
