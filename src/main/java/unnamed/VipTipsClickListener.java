/*
 * Click handler for a button in the scan VIP tips dialog. It closes the dialog, then records a
 * pop_click event with the popup title and a fixed module label. Last, it hands the clicked view
 * to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.image.scanner.dialog.ScanVipTipsDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class VipTipsClickListener implements View.OnClickListener {
   public final ScanVipTipsDialog dialog;
   public final String popupTitle;

   public VipTipsClickListener(ScanVipTipsDialog dialog, String popupTitle) {
      this.dialog = dialog;
      this.popupTitle = popupTitle;
   }

   @Override
   public final void onClick(View it) {
      dialog.dismiss();
      StatsReporter.report("pop_click", "pop_title", popupTitle, "ck_module", "去扫描");
      SensorsDataAutoTrackHelper.trackViewOnClick(it);
   }
}
