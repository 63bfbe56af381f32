/*
 * Keeps the views and three dialogs of a cleaning result screen. Each show method builds a new
 * dialog, stores the listeners on it, attaches them straight to the button when its view already
 * exists, and then shows it. Each dismiss method only dismisses and forgets a dialog that is
 * showing. reset drops some view references, detaches the clean button's listener and dismisses
 * all three dialogs.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.gmiles.base.view.CommonCleanButton;

import java.util.ArrayList;

public class CleanResultDialog {
    public AppListDialog resultDialog;
    public AppInfoDialog appInfoDialog;

    public UninstallConfirmDialog cleanDialog;
    public View maskView;
    public TextView messageView;
    public View hintView;
    public TextView subtitleView;
    public View closeView;
    public RecyclerView listView;
    public LinearLayout buttonRow;
    public TextView titleView;
    public CommonCleanButton cleanButton;
    public View badgeView;
    /**
     * Static accessor that reads the mask view of the given instance.
     */
    public static View getMaskView(CleanResultDialog cleanResultDialog) {
        return cleanResultDialog.maskView;
    }

    public void hideHintView() {
        View view = this.hintView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void hideCloseView() {
        View view = this.closeView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void dismissCleanDialog() {
        Dialog dialog = this.cleanDialog;
        // The reference is cleared only when the dialog was showing; a dialog that was created but
        // hidden stays referenced.
        if (dialog != null && dialog.isShowing()) {
            this.cleanDialog.dismiss();
            this.cleanDialog = null;
        }
    }

    /**
     * A new dialog replaces any earlier appInfoDialog reference without dismissing the earlier
     * one.
     */
    public void showAppInfoDialog(AppInfoBean appInfoBean, Activity activity, View.OnClickListener firstListener, View.OnClickListener secondListener, View.OnClickListener thirdListener) {
        this.appInfoDialog = new AppInfoDialog(activity);
        this.appInfoDialog.setAppInfo(appInfoBean);
        // Each listener is stored on the dialog and, when that button view already exists,
        // attached to it directly; the same pattern repeats for the second and third buttons.
        this.appInfoDialog.firstButtonListener = firstListener;
        TextView firstButton = this.appInfoDialog.firstButton;
        if (firstButton != null) {
            firstButton.setOnClickListener(firstListener);
        }
        this.appInfoDialog.secondButtonListener = secondListener;
        TextView secondButton = this.appInfoDialog.secondButton;
        if (secondButton != null) {
            secondButton.setOnClickListener(secondListener);
        }
        this.appInfoDialog.thirdButtonListener = thirdListener;
        TextView thirdButton = this.appInfoDialog.thirdButton;
        if (thirdButton != null) {
            thirdButton.setOnClickListener(thirdListener);
        }
        this.appInfoDialog.show();
    }

    /**
     * 重置对话框
     */
    public void reset() {
        // Only these three views are forgotten; the hint, close, list, button row, title and badge
        // views keep their references.
        this.maskView = null;
        this.messageView = null;
        this.subtitleView = null;
        // The button is handled through its FrameLayout type; removing its click listener stops
        // the button from holding that listener after reset.
        FrameLayout commonCleanButton = this.cleanButton;
        if (commonCleanButton != null) {
            commonCleanButton.setOnClickListener(null);
            this.cleanButton = null;
        }
        // Each of the three dialogs is dismissed, and its reference dropped, only if it is
        // showing.
        dismissAppInfoDialog();
        dismissCleanDialog();
        dismissResultDialog();
    }

    public void hideBadgeView() {
        View view = this.badgeView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void dismissResultDialog() {
        Dialog dialog = this.resultDialog;
        if (dialog != null && dialog.isShowing()) {
            this.resultDialog.dismiss();
            this.resultDialog = null;
        }
    }

    public void dismissAppInfoDialog() {
        Dialog dialog = this.appInfoDialog;
        if (dialog != null && dialog.isShowing()) {
            this.appInfoDialog.dismiss();
            this.appInfoDialog = null;
        }
    }

    public void showResultDialog(ArrayList<AppInfoBean> arrayList, Activity activity, View.OnClickListener onClickListener, boolean mode) {
        this.resultDialog = new AppListDialog(activity);
        // The list must be assigned before refreshList so the dialog displays the new entries; the
        // mode is set after that.
        this.resultDialog.appList = arrayList;
        this.resultDialog.refreshList();
        this.resultDialog.setMode(mode);
        this.resultDialog.confirmClickListener = onClickListener;
        TextView textView = this.resultDialog.confirmButton;
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
        }
        this.resultDialog.show();
    }

    public RecyclerView getListView() {
        return listView;
    }
}
