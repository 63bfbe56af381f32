package unnamed;

import android.content.pm.IPackageStatsObserver;

/** Receives the sizes of one package from PackageManager.getPackageSizeInfo (before Android 8). */
public abstract class StatsObserver extends IPackageStatsObserver.Stub {
}
