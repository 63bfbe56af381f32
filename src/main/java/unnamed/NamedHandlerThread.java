package unnamed;

import android.os.HandlerThread;

/** A HandlerThread whose name carries the name of the class that made it. */
public class NamedHandlerThread extends HandlerThread {

    public NamedHandlerThread(String name, String prefix) {
        super(ThreadNames.makeThreadName(name, prefix));
    }
}
