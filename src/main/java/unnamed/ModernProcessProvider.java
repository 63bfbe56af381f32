/*
 * Builds a package-to-pids map from the running services instead of the running processes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * From Android N on, getRunningAppProcesses shows only this app, so the running apps are found
 * from their running services.
 */
public class ModernProcessProvider extends BoostAppScanner {

    public ModernProcessProvider(Context context) {
        super(context);
    }

    @Override
    public LinkedHashMap<String, ArrayList<Integer>> findRunningPackages(ActivityManager manager) {
        // Insertion-ordered, so packages keep the order their services were listed in.
        LinkedHashMap<String, ArrayList<Integer>> running = new LinkedHashMap<>();
        // Integer.MAX_VALUE asks for every running service the system will report.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // pid 0: the service is not running now (it waits to be restarted).
            if (service.pid != 0) {
                // Each running service adds its pid under the package that owns the service.
                addProcess(running, service.service.getPackageName(), service.pid);
            }
        }
        return running;
    }
}
