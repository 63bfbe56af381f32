package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final AdDialogHelper host;

    public BackKeyListener(AdDialogHelper adDialogHelper) {
        this.host = adDialogHelper;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        AdDialogHelper helper = this.host;
        String checkName = LogText.decode("");
        NullChecks.checkNotNull(helper, checkName);
        if (keyEvent.getAction() != 0 || keyCode != 4) {
            return false;
        }
        if (System.currentTimeMillis() - helper.lastBackPressTime < ((long) 5000)) {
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
        return true;
    }
}
