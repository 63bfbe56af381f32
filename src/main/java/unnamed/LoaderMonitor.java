package unnamed;

/** Watches a chain's loaders while they load. */
public interface LoaderMonitor {
}
