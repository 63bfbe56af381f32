/*
 * Names the server environment; create always yields one named "debug", whatever application it
 * gets.
 */
package unnamed;

import android.app.Application;

/** The server environment a debug build runs against. */
public class DebugEnvironment {

    public final String name;

    protected DebugEnvironment(String name) {
        this.name = name;
    }

    public static DebugEnvironment create(Application application) {
        return new DebugEnvironment("debug");
    }
}
