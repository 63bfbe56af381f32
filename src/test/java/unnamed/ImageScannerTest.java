/*
 * Walks the image scanner flow through the real screens. A click on the launcher button shows the
 * permission dialog, and closing it starts ScanResultActivity. That screen then shows a spinning
 * tip, the VIP tips dialog and a native ad. Each dialog press is checked to close the dialog and
 * to record a pop_click event whose properties carry the dialog title and the pressed module.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.gmiles.cleaner.R;
import com.image.scanner.ScanResultActivity;
import com.image.scanner.dialog.ScanPermissionDialog;
import com.image.scanner.dialog.ScanVipTipsDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImageScannerTest {

    /** Presses the dialog's button and checks that it closed and that its click event went to the analytics SDK. */
    private static void pressAndCheckEvent(Dialog dialog, int buttonId, String title, String module) throws Exception {
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
        SensorsDataAPI analytics = SensorsDataAPI.sharedInstance();
        // Events are read from the SDK's name list and property list at the same index; the last
        // index holds the click just made.
        int last = analytics.eventNames.size() - 1;
        assertEquals("pop_click", analytics.eventNames.get(last));
        JSONObject properties = analytics.eventProperties.get(last);
        assertEquals(title, properties.getString("pop_title"));
        assertEquals(module, properties.getString("ck_module"));
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Returns the first shown dialog of the given class, and fails the test if there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void imageScannerShowsPermissionDialogThenResultScreenWithSpinningTipTipsDialogAndAd() throws Exception {
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launcher.findViewById(R.id.btn_image_scanner).performClick();
        pressAndCheckEvent(shown(ScanPermissionDialog.class), R.id.close_button, "摄像头权限说明", "关闭");

        // Runs work posted to the main looper, so the launcher has started the next activity
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), started.getComponent().getClassName());
        // The result screen is built from the same intent the launcher started, so it gets that
        // intent's extras.
        ScanResultActivity screen = Robolectric.buildActivity(ScanResultActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RotateAnimation spin = screen.scanAdTipView.rotateAnimation;
        // The tip view's rotation must repeat forever and must be the animation set on the R.id.iv
        // view.
        assertTrue(spin != null && spin.getRepeatCount() == RotateAnimation.INFINITE);
        assertSame(spin, screen.findViewById(R.id.iv).getAnimation());

        pressAndCheckEvent(shown(ScanVipTipsDialog.class), R.id.scan_button, screen.getString(R.string.scan_vip_tips_title), "去扫描");

        assertEquals("Native ad for position 5001001",
                ((TextView) screen.adContainer.findViewById(R.id.ad_description)).getText().toString());
    }
}
