/*
 * Creates one started RequestQueue on first use and returns it to every later caller; synchronized
 * makes sure concurrent first calls build only one.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** The app's one Volley request queue. */
public final class VolleyHelper {

    private static RequestQueue queue;

    private VolleyHelper() {
    }

    public static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            // Uses the application context's cache folder, so the passed context matters only on
            // the first call and no activity is held; responses are cached on disk in its "volley"
            // subfolder.
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
