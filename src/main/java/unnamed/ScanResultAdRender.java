/*
 * Inflates the scan result ad layout and fills its title, description and image from NativeAdInfo.
 * The filled view then takes the place of whatever the container held.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gmiles.cleaner.R;
import com.xiang.yun.component.views.style.INativeAdRender;

/** Renders a native ad's title, description and image into the scan result screen's ad container. */
public final class ScanResultAdRender implements INativeAdRender {
    public final Context context;
    public final ViewGroup viewGroup;

    public ScanResultAdRender(Context context, ViewGroup viewGroup) {
        this.context = context;
        this.viewGroup = viewGroup;
    }

    @Override
    public void render(NativeAdInfo adInfo) {
        // attachToRoot set to false gives the view the container's layout params without adding it
        // yet; it is added below, after the old views are removed.
        View adView = LayoutInflater.from(context).inflate(R.layout.scan_result_ad, viewGroup, false);
        ((TextView) adView.findViewById(R.id.ad_title)).setText(adInfo.title);
        ((TextView) adView.findViewById(R.id.ad_description)).setText(adInfo.description);
        ((ImageView) adView.findViewById(R.id.ad_image)).setImageDrawable(adInfo.image);
        // Removing first means each render leaves exactly one ad view, even when called again on
        // the same container.
        viewGroup.removeAllViews();
        viewGroup.addView(adView);
    }
}
