/*
 * Broadcasts each message to every registered handler, with each handler getting its own copy.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each message a manager sends to every handler added, each on its own looper. */
public class MessageCenter {

    private static final MessageCenter INSTANCE = new MessageCenter();

    /**
     * Copy-on-write, so sendMessage can iterate while handlers are being added.
     */
    private final CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<>();

    /** One center serves the whole process, whatever the context. */
    public static MessageCenter getInstance(Context context) {
        return INSTANCE;
    }

    public void addHandler(Handler handler) {
        // Stops the same Handler object being added twice; distinct Handler objects are all kept.
        handlers.addIfAbsent(handler);
    }

    public void sendMessage(Message msg) {
        for (Handler handler : handlers) {
            // One copy per handler, since a Message can be queued only once; the original stays
            // with the caller.
            handler.sendMessage(Message.obtain(msg));
        }
    }
}
