package unnamed;

/**
 * A disk cache of at most maxSize bytes in the folder its provider names.
 */
public class DiskCache {
    public final CacheDirProvider provider;
    public final long maxSize;

    public DiskCache(CacheDirProvider provider, long maxSize) {
        this.provider = provider;
        this.maxSize = maxSize;
    }
}
