/*
 * Stores a refreshed brand config answer as text in ConfigManager.brandValue; a failed refresh
 * leaves the earlier value in place.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

/** Takes a refreshed brand config answer into the ConfigManager. */
public final class BrandConfigRefreshCallback implements IResponse {

    @Override
    public void onSuccess(Object response) {
        ConfigManager.getInstance().brandValue = String.valueOf(response);
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
