/*
 * Builds a package-to-pids map from every running process for the boost scan on older Android.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Before Android N every app's processes are listed by getRunningAppProcesses. */
public class LegacyProcessProvider extends BoostAppScanner {

    public LegacyProcessProvider(Context context) {
        super(context);
    }

    @Override
    public LinkedHashMap<String, ArrayList<Integer>> findRunningPackages(ActivityManager manager) {
        // A LinkedHashMap, so packages keep the order the system listed their processes in.
        LinkedHashMap<String, ArrayList<Integer>> running = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null process list gives an empty map.
        if (processes == null) {
            return running;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pkgList == null) {
                continue;
            }
            // A process shared by several packages adds its pid under each of them.
            for (String packageName : process.pkgList) {
                addProcess(running, packageName, process.pid);
            }
        }
        return running;
    }
}
