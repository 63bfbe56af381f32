/*
 * Bridges the duplicate scan's callbacks to DuplicatePhotoActivity. Each callback is posted with
 * runOnUiThread, so the views and the groups list change on the UI thread whatever thread the scan
 * calls from.
 */
package com.gmiles.cleaner.module.home.duplicate.activity;

import unnamed.DuplicatePhotoScanTask;

/** The duplicate scan's listener: hands what the scan reports to the screen on its UI thread. */
public class DuplicatePhotoActivity$ScanCallback implements DuplicatePhotoScanTask.ScanListener {
    public final DuplicatePhotoActivity this$0;

    public DuplicatePhotoActivity$ScanCallback(DuplicatePhotoActivity activity) {
        this.this$0 = activity;
    }

    public void onFileScanned(String path, long size) {
        this$0.runOnUiThread(() -> this$0.statusText.setText(path));
    }

    public void onProgress(double progress) {
        // Turns a fraction into a percent by truncating: 0.375 becomes 37.
        this$0.runOnUiThread(() -> this$0.progressBar.setProgress((int) (progress * 100)));
    }

    public void onGroupFound(DuplicatePhotoScanTask.PhotoGroup group) {
        this$0.runOnUiThread(() -> this$0.addGroup(group));
    }
}
