/*
 * Handles the back key for an ad dialog by asking for a second press. The first back press shows a
 * toast and stores the time. A second press within 5000 ms shows the ad if it is ready, and closes
 * the dialog otherwise.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final AdDialogHelper host;

    public BackKeyListener(AdDialogHelper adDialogHelper) {
        this.host = adDialogHelper;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        AdDialogHelper helper = this.host;
        String checkName = LogText.decode("");
        Intrinsics.checkNotNullParameter(helper, checkName);
        // Only a back-key press (ACTION_DOWN) is handled; key releases and other keys return false
        // and pass through.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Example: a press at t=0 shows the toast; a press at t=3000 acts; a press at t=6000 shows
        // the toast again and restarts the window.
        if (System.currentTimeMillis() - helper.lastBackPressTime < 5000L) {
            if (helper.adReady) {
                FragmentActivity fragmentActivity = helper.activity;
                if (fragmentActivity != null) {
                    XYAdHandler xYAdHandler = helper.adHandler;
                    if (xYAdHandler != null) {
                        xYAdHandler.show(fragmentActivity);
                    }
                }
            } else {
                helper.close();
            }
        } else {
            ToastUtils.showShort(LogText.decode(""));
            helper.lastBackPressTime = System.currentTimeMillis();
        }
        // Every back-key press is consumed, so the dialog itself never handles back.
        return true;
    }
}
