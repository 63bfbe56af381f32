/*
 * Declares the application-start hooks and config requests an initializer implements; the requests
 * report back through IResponse. initSdks is told whether it runs in a sub-process, and
 * initDelayed whether this is the first open.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

/** The app-start steps the application calls, in order, and the config requests. */
public interface AppInitCallback {

    void onAttachContext(Context context);

    void onApplicationCreate(Application application);

    void initSdks(Application application, boolean isSubProcess);

    void requestConfig(IResponse response);

    void requestServerConfig(IResponse response);

    void requestOnlineParams(Context context, IResponse response);

    void requestWithOptions(Context context, boolean waitFor, String type, boolean force, IResponse response);

    void initPush(Application application);

    void initPlugins(Application application);

    void initDelayed(Application application, boolean isFirstOpen);

    void refreshIfStale();

    void refreshIfStaleWithBrand();

    void initInBackground(Application application);
}
