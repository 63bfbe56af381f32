package unnamed;

import java.io.File;

/**
 * Tells which folder a DiskCache keeps its files in.
 */
public interface CacheDirProvider {
    File getDirectory();
}
