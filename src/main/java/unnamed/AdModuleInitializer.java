package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.common.base.services.ModuleSceneAdService;
import com.xiang.yun.common.base.services.UserService;

/** Starts the ad module: keeps its parameters and registers its scene service. */
public final class AdModuleInitializer {

    public static AdParams params;

    private AdModuleInitializer() {
    }

    public static void init(AdParams adParams) {
        params = adParams;
        ModuleServices.register(IModuleSceneAdService.class, new ModuleSceneAdService());
        ModuleServices.register(IUserService.class, new UserService());
    }
}
