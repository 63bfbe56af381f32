/*
 * Collects running apps and their memory in three passes. A subclass supplies the
 * package-to-process map. The scan filters it into BoostAppInfo entries while gathering their
 * process ids, asks for memory of those ids in batches, then sums each app's process memory.
 * Results go to the optional callback and are also returned, in the map's insertion order.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.gmiles.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the running apps with the memory of their processes. Needs no looper, so any thread may
 * scan.
 */
public abstract class BoostAppScanner {

    public interface ScanCallback {
        void onScanFinished(ArrayList<BoostAppInfo> result);
    }

    public final Context context;

    public BoostAppScanner(Context context) {
        this.context = context;
    }

    /** The running packages, each with the ids of its processes. */
    public abstract LinkedHashMap<String, ArrayList<Integer>> findRunningPackages(ActivityManager manager);

    /**
     * Scans, hands the list to the callback (if any) and returns it. This app, packages the
     * PackageManager does not know and persistent apps, which can't be killed, are left out. The
     * memory of the processes is asked of the ActivityManager for processIdsPerQuery ids at a time.
     */
    public ArrayList<BoostAppInfo> scanRunningApps(int processIdsPerQuery, ScanCallback callback) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        ArrayList<BoostAppInfo> apps = new ArrayList<>();
        ArrayList<Integer> processIds = new ArrayList<>();
        LinkedHashMap<String, ArrayList<Integer>> running = findRunningPackages(manager);
        for (Map.Entry<String, ArrayList<Integer>> entry : running.entrySet()) {
            ApplicationInfo info;
            try {
                // A package the PackageManager cannot resolve is skipped along with its processes.
                info = packageManager.getApplicationInfo(entry.getKey(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            if (entry.getKey().equals(context.getPackageName())
                    || (info.flags & ApplicationInfo.FLAG_PERSISTENT) != 0) {
                continue;
            }
            BoostAppInfo app = new BoostAppInfo();
            app.packageName = entry.getKey();
            app.appName = String.valueOf(info.loadLabel(packageManager));
            apps.add(app);
            // Only the ids of kept apps are queued, so memory is asked for just those processes.
            processIds.addAll(entry.getValue());
        }

        HashMap<Integer, Long> memoryOfProcess = new HashMap<>();
        // Works in batches of processIdsPerQuery ids, which must be at least 1 for start to
        // advance. For example, 5 ids with a batch size of 2 give queries of 2, 2 and 1, the last
        // shortened by Math.min.
        for (int start = 0; start < processIds.size(); start += processIdsPerQuery) {
            int[] query = new int[Math.min(processIdsPerQuery, processIds.size() - start)];
            for (int i = 0; i < query.length; i++) {
                query[i] = processIds.get(start + i);
            }
            Debug.MemoryInfo[] memory = manager.getProcessMemoryInfo(query);
            // A null answer leaves that batch's processes at zero memory; answers line up with the
            // query by index.
            for (int i = 0; memory != null && i < memory.length; i++) {
                // getTotalPss is in kilobytes.
                memoryOfProcess.put(query[i], memory[i].getTotalPss() * 1024L);
            }
        }
        for (BoostAppInfo app : apps) {
            for (Integer processId : running.get(app.packageName)) {
                Long memory = memoryOfProcess.get(processId);
                // Missing entries add zero. Processes of 10240 KB and 2048 KB give (10240 + 2048)
                // × 1024 = 12582912 bytes.
                app.memorySize += memory == null ? 0 : memory;
            }
        }

        if (callback != null) {
            // The callback runs on the scanning thread before the list is returned.
            callback.onScanFinished(apps);
        }
        return apps;
    }

    /** Adds the process id to the package's list, once. */
    public static void addProcess(LinkedHashMap<String, ArrayList<Integer>> running, String packageName, int processId) {
        // Creates the list the first time a package appears, so the map keeps first-seen order.
        ArrayList<Integer> processIds = running.get(packageName);
        if (processIds == null) {
            processIds = new ArrayList<>();
            running.put(packageName, processIds);
        }
        // Keeps each id once, so a process reported twice is not summed twice.
        if (!processIds.contains(processId)) {
            processIds.add(processId);
        }
    }
}
