/*
 * Calls showCounts on the DuplicatePhotoActivity that encloses the given scan callback, reaching
 * it through the callback's this$0 reference.
 */
package unnamed;

import com.gmiles.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity$ScanCallback;

/** Shows the duplicate scan's photo count and size on the screen; posted to the UI thread. */
public class ScanStatusRunnable implements Runnable {
    public final DuplicatePhotoActivity$ScanCallback callback;

    public ScanStatusRunnable(DuplicatePhotoActivity$ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.this$0.showCounts();
    }
}
