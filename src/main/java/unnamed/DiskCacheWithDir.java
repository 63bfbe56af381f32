/*
 * Supplies Glide with a size-limited disk LRU cache whose directory is picked each time the getter
 * is asked, rather than fixed at construction.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class DiskCacheWithDir extends DiskLruCacheFactory {
    public DiskCacheWithDir(Context context, String dirName, long maxSize) {
        super(new CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                File dir = context.getCacheDir();
                if (dir == null) {
                    dir = null;
                } else if (dirName != null) {
                    dir = new File(dir, dirName);
                }
                // The internal location is kept only if it already exists; otherwise a writable
                // external cache directory wins.
                if (dir != null && dir.exists()) {
                    return dir;
                }
                File externalDir = context.getExternalCacheDir();
                // Without a writable external cache this returns the internal path even when it
                // does not exist, or null if the internal cache directory was null.
                return externalDir != null && externalDir.canWrite() ? (dirName != null ? new File(externalDir, dirName) : externalDir) : dir;
            }
        }, maxSize);
    }
}
