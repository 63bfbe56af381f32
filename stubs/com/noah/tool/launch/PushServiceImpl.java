/*
 * Stand-in for the push SDK's service (com.noah.tool.launch, not served here): starting it makes and keeps a local
 * push token; no push server is reached.
 */
package com.noah.tool.launch;

import java.util.UUID;

public final class PushServiceImpl {

    public static final PushServiceImpl instance = new PushServiceImpl();

    public volatile String token;

    private PushServiceImpl() {
    }

    public synchronized void init() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
    }
}
