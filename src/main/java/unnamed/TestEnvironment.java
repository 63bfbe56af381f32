/*
 * A DebugEnvironment built with the name "test"; create ignores its Application argument and makes
 * a new instance on each call.
 */
package unnamed;

import android.app.Application;

/** The server environment of the test mode. */
public final class TestEnvironment extends DebugEnvironment {

    private TestEnvironment() {
        super("test");
    }

    public static TestEnvironment create(Application application) {
        return new TestEnvironment();
    }
}
