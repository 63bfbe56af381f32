/*
 * Wraps a path so existence checks can go through a DocumentFile when one is attached.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * A file or folder to scan. documentFile is for folders reached through a granted document tree;
 * this app reads plain files, so it stays null.
 */
public class CompatFile {
    public final File file;
    public DocumentFile documentFile;

    public CompatFile(String path) {
        this.file = new File(path);
    }

    public boolean exists() {
        // A set documentFile takes precedence; otherwise the plain File built from the constructor
        // path is checked.
        return documentFile != null ? documentFile.exists() : file.exists();
    }
}
