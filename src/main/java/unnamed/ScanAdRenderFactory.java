/*
 * Shared singleton factory that builds a new ScanResultAdRender for each request, passing it only
 * the context and the container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.INativeAdRenderFactory;

public final class ScanAdRenderFactory implements INativeAdRenderFactory {
    public static final ScanAdRenderFactory INSTANCE = new ScanAdRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(int style, Context context, ViewGroup viewGroup, NativeAdInfo adInfo) {
        // Every style value and every ad info yield the same renderer type.
        return new ScanResultAdRender(context, viewGroup);
    }
}
