/*
 * Overwrites ConfigManager.cachedValue with a refreshed answer's text; failures leave the old
 * value in place.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

/** Takes a refreshed config answer into the ConfigManager. */
public final class ConfigRefreshCallback implements IResponse {

    @Override
    public void onSuccess(Object response) {
        ConfigManager.getInstance().cachedValue = String.valueOf(response);
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
