// Stand-in for the download SDK's DownloadShortInfo (not served on Maven Central): a download's progress, set by the SDK.
package com.ss.android.download.api.model;

public class DownloadShortInfo {
    public long id;
    public int status;
    public long totalBytes;
    public long currentBytes;
    public String fileName;
    public int failStatus;
    public boolean onlyWifi;
}
