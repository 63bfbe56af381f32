/*
 * Registers the ad module's scene service and user service with ModuleServices under their
 * interface types, creating a new instance of each on every call.
 */
package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.common.base.services.ModuleSceneAdService;
import com.xiang.yun.common.base.services.UserService;

/** Starts the ad module: registers its scene and user services. */
public final class AdModuleInitializer {

    private AdModuleInitializer() {
    }

    public static void init(AdParams adParams) {
        ModuleServices.register(IModuleSceneAdService.class, new ModuleSceneAdService());
        ModuleServices.register(IUserService.class, new UserService());
    }
}
