/*
 * Managers send messages through the shared MessageCenter; sendEmptyMessage wraps a bare what
 * code.
 */
package unnamed;

import android.os.Message;

/** Base of the app's managers: what a manager sends goes to every handler added to the MessageCenter. */
public class BaseManager {

    public void sendMessage(Message msg) {
        MessageCenter.getInstance(null).sendMessage(msg);
    }

    public void sendEmptyMessage(int what) {
        // Only what is set; the other message fields keep their defaults.
        Message msg = new Message();
        msg.what = what;
        sendMessage(msg);
    }
}
