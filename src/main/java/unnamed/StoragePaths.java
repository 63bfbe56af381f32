/*
 * Holds folder paths in static fields; imageCacheDir stays null until something assigns it.
 */
package unnamed;

/** The app's storage folders, laid out by AppToolkit.init. */
public final class StoragePaths {

    private StoragePaths() {
    }

    public static final class Dirs {
        public static String imageCacheDir;

        private Dirs() {
        }
    }
}
