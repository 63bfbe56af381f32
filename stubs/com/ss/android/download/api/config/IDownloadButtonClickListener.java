// Stand-in for the download SDK's IDownloadButtonClickListener interface (not served on Maven Central): compliance dialog callbacks.
package com.ss.android.download.api.config;

public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean show);

    void handleMarketFailedComplianceDialog();
}
