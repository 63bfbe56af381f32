/*
 * Callback for loading an ad position: success passes the config bean, failure a code and message.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public interface AdPositionListener {
    /**
     * 广告位加载
     */
    void onPositionLoaded(PositionConfigBean positionConfigBean);

    /**
     * 广告位加载失败
     */
    void onPositionError(int code, String message);
}
