/*
 * Records only the changes its observer is registered for; on each change it stores the URI and
 * bumps the count.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/** Watches the media store and keeps the last changed item and how many changes came. */
public final class MediaChangeWatcher {

    public ContentResolver contentResolver;
    public volatile Uri lastChange;
    public volatile int changeCount;

    /**
     * Callbacks come on the main looper; volatile fields let other threads read the latest values.
     */
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            lastChange = uri;
            changeCount++;
        }
    };
}
