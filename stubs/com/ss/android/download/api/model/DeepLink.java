// Stand-in for the download SDK's DeepLink (not served on Maven Central): only passed through by the bridges.
package com.ss.android.download.api.model;

public class DeepLink {
}
