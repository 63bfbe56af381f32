/*
 * Forwards SDK events by id to the one EventListener held in the protected field, and drops them
 * when none is set.
 */
package com.bytedance.sdk.openadsdk.api;

import com.bykv.vk.openvk.api.proto.EventListener;

import unnamed.EventMessage;

/**
 * Base of the forwarders: hands each event to the EventListener they were given, if any.
 */
public class ListenerBase {
    protected EventListener listener;

    // With no listener to hand them to, the values need not be built.
    public boolean shouldSkipValues() {
        return listener == null;
    }

    /**
     * Sends the event with a null message.
     */
    public void sendEvent(int eventId) {
        sendMessage(eventId, null);
    }

    /**
     * Does nothing when listener is null, so callers may send events before a listener is set.
     */
    public void sendMessage(int eventId, EventMessage message) {
        if (listener != null) {
            listener.onEvent(eventId, message);
        }
    }
}
