/*
 * Cancels the photo activity's running task when the view is clicked, then reports the click to
 * the analytics auto-track helper.
 */
package unnamed;

import android.view.View;

import com.gmiles.cleaner.module.home.duplicate.gallery.PhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class PhotoCancelClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public PhotoCancelClickListener(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity's runningTask must be non-null when the click arrives.
        this.activity.runningTask.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
