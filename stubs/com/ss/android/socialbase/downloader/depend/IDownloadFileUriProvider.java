// Stand-in for the downloader SDK's IDownloadFileUriProvider interface (not served on Maven Central): only passed through by the bridges.
package com.ss.android.socialbase.downloader.depend;

public interface IDownloadFileUriProvider {
}
