/*
 * Snapshots the dialog's app list, sums the apps' sizes and formats the total, then hands the text
 * and that same snapshot to the dialog's views on the main thread.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.gmiles.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

/** Adds up the size of the apps to uninstall off the main thread, then shows it and hands the apps to the list. */
public final class UninstallSummaryTask implements Runnable {
    public final UninstallConfirmDialog dialog;
    public final Context context;

    public UninstallSummaryTask(UninstallConfirmDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void run() {
        // The copy keeps later changes to the dialog's list out of the sum and makes the list
        // given to the adapter match the total shown.
        ArrayList<AppInfoBean> apps = new ArrayList<>(dialog.appInfoList);
        // A long sum: sizes of 1,000,000 and 500,000 add up to 1,500,000 bytes, and an empty list
        // gives 0.
        long totalSize = 0;
        for (AppInfoBean app : apps) {
            totalSize += app.getSize();
        }
        String sizeText = Formatter.formatFileSize(context, totalSize);
        UiThread.post(() -> {
            dialog.totalSizeText.setText(sizeText);
            dialog.adapter.setAppInfoList(apps);
        });
    }
}
