/*
 * An immutable value holding an apk's package, label, version, size and file path. Only package
 * name and path have getters; the rest are read as public final fields.
 */
package unnamed;

/** An apk file as the APK list shows it. */
public class AppItem {
    public final String packageName;
    public final String label;
    public final String versionName;
    public final long size;
    public final String path;

    public AppItem(String packageName, String label, String versionName, long size, String path) {
        this.packageName = packageName;
        this.label = label;
        this.versionName = versionName;
        this.size = size;
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }
}
