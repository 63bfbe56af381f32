// Stand-in for the download SDK's quick-app model class zv (not served on Maven Central): only passed through by the bridges.
package com.ss.android.download.api.model;

public class zv {
}
