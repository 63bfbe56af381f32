package unnamed;

import java.io.File;

/** A disk cache of images with no size limit, in its folder (or the reserve folder), files named by its generator. */
public final class UnlimitedPictureDiskCache {

    public final File cacheDir;
    public final File reserveCacheDir;
    public final PictureFileNameGenerator fileNameGenerator;

    public UnlimitedPictureDiskCache(File cacheDir, File reserveCacheDir, PictureFileNameGenerator fileNameGenerator) {
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
        cacheDir.mkdirs();
    }
}
