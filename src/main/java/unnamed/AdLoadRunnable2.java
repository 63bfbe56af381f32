package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public final class AdLoadRunnable2 implements Runnable {
    public final AdRequestHolder owner;

    public AdLoadRunnable2(AdRequestHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void run() {
        AdRequestHolder holder = this.owner;
        AdRequest adRequest = holder.adRequest;
        adRequest.loadTriggered = true;
        LogText.log("");
        AdRequest adRequest2 = holder.adRequest;
        long startTime = adRequest2.startTime;
        if (adRequest2.useCacheLoader) {
            AdLoader loader = adRequest2.findCacheLoader();
            AdRequest adRequest3 = holder.adRequest;
            adRequest3.hasLoader = loader != null;
            adRequest3.handleCacheResult();
        } else {
            adRequest2.hasLoader = adRequest2.findLoader() != null;
            holder.adRequest.handleLoadResult();
        }
    }
}
