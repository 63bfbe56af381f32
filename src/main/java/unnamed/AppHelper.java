/*
 * Gives static access to the app context through MyApp's holder, the debug flag through AppConfig,
 * the foreground state and one shared AccountService. AccountService holds mutable fields that
 * callers set directly and read through getters.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/** The app's context and state as the attribution needs them, and the account service. */
public final class AppHelper {

    private static final AccountService ACCOUNT_SERVICE = new AccountService();

    private AppHelper() {
    }

    public static Context getContext() {
        return MyApp.Holder.INSTANCE.context;
    }

    public static boolean isDebug() {
        return AppConfig.getInstance().isDebugMode();
    }

    /** Whether the app's process is in the foreground. */
    public static boolean isForeground() {
        // getMyMemoryState fills the passed object with this process's state. Only exact
        // foreground importance counts, so visible or service importance returns false.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public static AccountService getAccountService() {
        return ACCOUNT_SERVICE;
    }

    /** The user's account: whether sign-in is waived, the handler that retries an attribution, the user's channel. */
    public static final class AccountService {
        public boolean loginExempt;
        /**
         * Null until a caller assigns it; getRetryHandler returns whatever is stored.
         */
        public RetryHandler retryHandler;
        public String channel;

        public boolean isLoginExempt() {
            return loginExempt;
        }

        public RetryHandler getRetryHandler() {
            return retryHandler;
        }

        public void saveChannel(String channel) {
            this.channel = channel;
        }
    }

    /** Takes an attribution answer over and tells the listener when it is done. */
    public interface RetryHandler {
        void retry(AttributionResponse response, RetryListener listener);
    }
}
