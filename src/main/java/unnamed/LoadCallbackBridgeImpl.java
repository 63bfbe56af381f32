/*
 * Turns the set position id into a config for the listener, or reports an error when none is set.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.UUID;

/** Gives a chain's position its config, with a new session for the loaders to load in. */
public class LoadCallbackBridgeImpl implements LoadCallbackBridge {
    public String positionId;
    public String slotId;

    public void requestPosition(AdPositionListener listener) {
        // A null or empty id reports error code -1 and hands over no config.
        if (positionId == null || positionId.isEmpty()) {
            listener.onPositionError(-1, LogText.decode(""));
            return;
        }
        PositionConfigBean bean = new PositionConfigBean();
        bean.positionId = positionId;
        // A random UUID on every call, so each request gets a fresh session id.
        bean.sessionId = UUID.randomUUID().toString();
        listener.onPositionLoaded(bean);
    }
}
