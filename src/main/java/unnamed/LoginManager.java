/*
 * Process-wide singleton holding two flags that setLoggedIn always sets together.
 */
package unnamed;

/** Whether the user is signed in, and whether that sign-in is fresh. */
public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private boolean loggedIn;
    private boolean loginFresh;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isLoginFresh() {
        return loginFresh;
    }

    /**
     * Both flags change in one call, so freshness is never left over from an earlier sign-in.
     */
    public void setLoggedIn(boolean loggedIn, boolean fresh) {
        this.loggedIn = loggedIn;
        this.loginFresh = fresh;
    }
}
