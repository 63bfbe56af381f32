/*
 * A process-wide singleton holding a random UUID string as the session id. getSessionId and clear
 * share the instance lock, so every thread reads the latest id. clear just replaces the id.
 */
package unnamed;

import java.util.UUID;

/** The app's session with its servers: an id made when it starts; clear starts a new one. */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private String sessionId = UUID.randomUUID().toString();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getSessionId() {
        return sessionId;
    }

    public synchronized void clear() {
        sessionId = UUID.randomUUID().toString();
    }
}
