/*
 * Closes the scan permission dialog when the view is clicked. It then logs a pop-click event with
 * a fixed title and module label, and reports the click to the analytics auto-track helper.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.image.scanner.dialog.ScanPermissionDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ScanPermissionCloseListener implements View.OnClickListener {
    public final ScanPermissionDialog dialog;

    public ScanPermissionCloseListener(ScanPermissionDialog scanPermissionDialog) {
        this.dialog = scanPermissionDialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog appCompatDialog = this.dialog;
        // Throws if the dialog reference is null, before dismiss is reached.
        Intrinsics.checkNotNullParameter(appCompatDialog, "this$0");
        appCompatDialog.dismiss();
        // The arguments after the event name are alternating key and value pairs.
        EventTracker.track("pop_click", "pop_title", "\u6444\u50cf\u5934\u6743\u9650\u8bf4\u660e", "ck_module", "\u5173\u95ed");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
