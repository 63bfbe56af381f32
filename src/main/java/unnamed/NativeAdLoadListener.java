package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class NativeAdLoadListener implements KsLoadManager.NativeAdListener {
    public final NativeAdHost owner;
    public NativeAdLoadListener(NativeAdHost owner) {
        this.owner = owner;
    }
    @Override
    public void onError(int code, String msg) {
        String adKey = owner.adKey;
        // Timing checks below never fire; they only print
        long currentTimeMillis = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        if (currentTimeMillis < sdkInt) {
            System.out.println("i am a java");
        }
        LogText.text("");
        owner.onLoadStart();
        if (System.currentTimeMillis() < sdkInt) {
            System.out.println("i am a java");
        }
        owner.onLoadFailed(StringDecoder.builderOf(code).append(LogText.text("")).append(msg).toString());
        if (System.currentTimeMillis() < sdkInt) {
            System.out.println("i am a java");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
        if (adList != null && !adList.isEmpty() && adList.get(0) != null) {
            NativeAdHost.bindAd(owner, adList.get(0));
            owner.setMediaInfo(NativeAdHost.getNativeAd(owner).getMediaExtraInfo());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            NativeAdHost.setAdWrapper(owner, new NativeAdWrapper(NativeAdHost.getNativeAd(owner), owner.callback));
            long currentTimeMillis = System.currentTimeMillis();
            int sdkInt = Build.VERSION.SDK_INT;
            if (currentTimeMillis < sdkInt) {
                System.out.println("i am a java");
            }
            if (owner.callback != null) {
                if (System.currentTimeMillis() < sdkInt) {
                    System.out.println("i am a java");
                }
                owner.callback.onAdLoaded();
            }
        } else {
            owner.onLoadStart();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            owner.onLoadFailed(LogText.text(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
