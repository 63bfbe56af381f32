/*
 * Load callback that, when an AdLoader's request returns, marks the loader loaded, tells every
 * listener in the shared hub, reports an ad_request tracking event and bumps the loader's request
 * count.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public final class AdRequestListener implements AdLoadCallback {
   public final AdLoader loader;

   public AdRequestListener(AdLoader loader) {
      this.loader = loader;
   }

   @Override
   public final void onResult(boolean success, String message) {
      AdLoader it = this.loader;
      // Runs whether success is true or false; neither the flag nor the message is read.
      it.markLoaded();
      String sceneId = it.sceneId;
      String positionId = it.positionId;
      String sourceType = it.adSource != null ? it.adSource.getSourceType() : null;
      for (AdListener listener : AdListenerHub.getInstance().listeners) {
         listener.onAdRequest(sceneId, positionId, sourceType);
      }

      // Tracking needs a source type, so a loader without an adSource still reaches listeners with
      // a null type but skips tracking.
      if (it.adSource != null) {
         EventTracker.getTracker(it.trackerKey).report(it.adId, it.positionId, UROIAdEnum$Operate.ad_request, it.adSource.getSourceType(), it.requestId, (String) null);
      }
      it.requestCount++;
   }
}
