// Stand-in for the ad SDK's EventListener interface (not served on Maven Central): receives numbered events.
package com.bykv.vk.openvk.api.proto;

import unnamed.EventMessage;

public interface EventListener {
    void onEvent(int eventId, EventMessage message);
}
