/*
 * Builds NativeAdHost loaders from a group config and links them through nextLoader in ascending
 * priority. Every loader shares the group's request and position tag. Each loader reports to the
 * chain: a load or a failure goes to onLoaderFinish, and a show goes to onLoaderShown. The chain's
 * showability depends on its current loader, and it stays loadable until it is exhausted.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The app's chain for a native ad position: its Kuaishou loaders in order of priority, each failing over to the next. */
public class NativeAdLoaderChain extends AdLoaderChain {

    public NativeAdLoaderChain(LoaderGroupConfig config) {
        super(config);
        // loaderList keeps the config's own order; only the copy below is sorted, so the config's
        // list is never reordered.
        this.loaderList = config.items;
        this.callbackHolder = new LoadCallbackBridgeImpl();
        List<LoaderItem> items = new ArrayList<>(config.items);
        // Ascending order: the smallest priority number becomes firstLoader, so priorities 3, 1, 2
        // give the chain 1 -> 2 -> 3. List.sort is stable, so equal priorities keep their config
        // order.
        items.sort(Comparator.comparingInt(item -> item.priority));
        AdLoader last = null;
        for (LoaderItem item : items) {
            NativeAdHost loader = new NativeAdHost(item.adKey);
            loader.priority = item.priority;
            loader.trackerKey = config.positionTag;
            loader.adConfig = config.request;
            loader.callback = new AdLoaderCallback() {
                @Override
                public void onAdLoaded() {
                    // The flag is set before onLoaderFinish so the chain already sees this loader
                    // as loaded when it handles the finish.
                    loader.loadSucceeded = true;
                    onLoaderFinish(loader);
                }

                @Override
                public void onAdFailed(String message) {
                    onLoaderFinish(loader);
                }

                @Override
                public void onAdShowed() {
                    onLoaderShown(loader);
                }
            };
            // The first item has no predecessor, so it starts the chain; each later item is linked
            // from the one before. With no items, firstLoader is never assigned here.
            if (last == null) {
                firstLoader = loader;
            } else {
                last.nextLoader = loader;
            }
            last = loader;
        }
    }

    @Override
    public String getSlotId() {
        return config.slotId;
    }

    @Override
    public boolean canShow() {
        return currentLoader != null && isLoaderAvailable(currentLoader);
    }

    @Override
    public boolean isLoadable() {
        return !isExhausted();
    }
}
