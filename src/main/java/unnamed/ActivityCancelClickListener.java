/*
 * Click handler that cancels the running task held by a DuplicatePhotoActivity, then reports the
 * click to the Sensors analytics auto-track helper.
 */
package unnamed;

import android.view.View;

import com.gmiles.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ActivityCancelClickListener implements View.OnClickListener {
    public final DuplicatePhotoActivity activity;

    public ActivityCancelClickListener(DuplicatePhotoActivity duplicatePhotoActivity) {
        this.activity = duplicatePhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.runningTask.cancel();
        // The click is reported only after cancel returns without throwing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
