/*
 * Keeps one shared manager that scans running apps, filters them and posts the results, then kills
 * queued apps one at a time and reports progress. It also reads a CPU temperature from the thermal
 * zone folders on a background thread. Whitelist messages from MessageCenter are handled on a
 * private worker thread, which can start a scan or reload the app list. Results travel as message
 * codes through the inherited sendMessage and sendEmptyMessage. runningApps, whiteListApps and
 * recentlyKilled are shared by the scan, filter and prune steps.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.gmiles.cleaner.module.home.boost.consts.IBoostConsts;
import com.gmiles.cleaner.module.home.boost.data.BoostAppInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

/**
 * Description: 一键加速管理类
 */
public class BoostManager extends BaseManager {


	/**
	 * Created lazily by getInstance; later context arguments are ignored.
	 */
	public static BoostManager instance;
	/**
	 * When true, killNextApp stops right after its current kill and clears the kill state.
	 */
	public boolean cancelled;
	/**
	 * runningApps holds the latest scan, pruned of recently killed packages; killQueue is walked
	 * by killIndex.
	 */
	public ArrayList<BoostAppInfo> runningApps, killQueue;
	/**
	 * killedCount and totalMemoryFreed add up over killNextApp calls and are only reset through
	 * the static setters.
	 */
	public int killedCount;
	public long totalMemoryFreed;
	public HandlerThread workerThread;
	public Handler handler;
	public BoostAppScanner scanner;
	/**
	 * When set, the next 20101 message runs startScan(isScanning) and then clears this flag.
	 */
	public boolean scanPending = false;
	public boolean isScanning = false;
	/**
	 * lastScanTime limits full rescans to one a minute; lastRefreshTime makes readCpuTemperature
	 * report 90% of the value for two minutes.
	 */
	public long lastScanTime = 0, lastRefreshTime;
	public double cpuTemperature;
	public BoostAppInfo currentApp;
	/**
	 * Set to -1 by resetKillState, so the first killNextApp call reaches index 0.
	 */
	public int killIndex;
	/**
	 * Maps a package name to its kill time; pruneRecentlyKilled drops entries older than 60
	 * seconds.
	 */
	public HashMap<String, Long> recentlyKilled;
	/**
	 * Built once, from the asset file plus the home launcher package.
	 */
	public ArrayList<String> whiteList;
	public long lastTemperatureTime;
	public ArrayList<AppInfoBean> whiteListApps;
	public Context appContext;
	// The folder of the thermal_zone* folders; a test points it at its own folder.
	public String thermalDirectory = File.separator + "sys" + File.separator + "class" + File.separator + "thermal";

	/**
	 * Runs on workerThread's looper, so the whitelist is replaced and scans or loads start on that
	 * thread.
	 */
	public class BoostHandler extends Handler {

		public BoostHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 20101:
					whiteListApps = (ArrayList<AppInfoBean>) msg.obj;
					// A scan requested before the whitelist arrived runs only now, so whitelisted
					// apps can be removed from its result.
					boolean pending = scanPending;

					if (pending) {
						startScan(isScanning);
						scanPending = false;
					}
					break;

				case 20303:
					whiteListApps = (ArrayList<AppInfoBean>) msg.obj;
					refreshRunningApps();
					break;

				case 20201:
					whiteListApps = null;
					// The whitelist is cleared first, so the reload filters nothing through
					// removeWhiteListed.
					loadRunningApps(true);
					break;

			}
		}
	}

	public BoostManager(Context context) {
		SdkInitializer.init();
		appContext = context.getApplicationContext();
		// The thread must be started before getLooper, or the handler has no looper to bind to.
		workerThread = new HandlerThread("com.gmiles.cleaner.module.home.boost.BoostManager");
		workerThread.start();
		handler = new BoostHandler(workerThread.getLooper());
		// Below API 24 the legacy provider is used, otherwise the modern one.
		scanner = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? new LegacyProcessProvider(appContext)
				: new ModernProcessProvider(appContext);
		// Registering the handler is what lets BoostHandler receive the whitelist messages.
		MessageCenter.getInstance(context).addHandler(handler);
		recentlyKilled = new HashMap<String, Long>();
	}

	/**
	 * synchronized so that two first calls at once still create a single instance.
	 */
	public synchronized static BoostManager getInstance(Context context) {
		if (instance == null)
			instance = new BoostManager(context);
		return instance;
	}

	/**
	 * Static helpers that take the manager as an argument; each reads or writes one field or
	 * forwards a call.
	 */
	public static boolean isCancelled(BoostManager manager) {
		return manager.cancelled;
	}

	public static Context getAppContext(BoostManager manager) {
		return manager.appContext;
	}

	public static void resetKillState(BoostManager manager) {
		manager.resetKillState();
	}

	public static int setKilledCount(BoostManager manager, int killedCount) {
		manager.killedCount = killedCount;
		return killedCount;
	}

	public static void dispatchResult(BoostManager manager, int type) {
		manager.dispatchResult(type);
	}

	public static HashMap<String, Long> getRecentlyKilled(BoostManager manager) {
		return manager.recentlyKilled;
	}

	public static ArrayList<AppInfoBean> setWhiteListApps(BoostManager manager, ArrayList<AppInfoBean> whiteListApps) {
		manager.whiteListApps = whiteListApps;
		return whiteListApps;
	}

	public static long setTotalMemoryFreed(BoostManager manager, long totalMemoryFreed) {
		manager.totalMemoryFreed = totalMemoryFreed;
		return totalMemoryFreed;
	}

	public static void sendScanResult(BoostManager manager, int arg1, ArrayList<BoostAppInfo> result) {
		// Pruning trims runningApps and recentlyKilled, not result; result is posted unchanged
		// with code 30201.
		manager.pruneRecentlyKilled();
		Message msg = new Message();
		msg.what = 30201;
		msg.obj = result;
		msg.arg1 = arg1;
		manager.sendMessage(msg);
	}

	public static boolean isScanning(BoostManager manager) {
		return manager.isScanning;
	}

	public void updateLastScanTime() {
		lastRefreshTime = System.currentTimeMillis();
	}

	public double getCpuTemperature() {
		return cpuTemperature;
	}

	/**
	 * Posts 30300 at once, then a background thread posts 30301 with the temperature in obj.
	 */
	public void readCpuTemperature() {
		sendEmptyMessage(30300);

		new Thread() {
			public void run() {
				double temperature;

				// A value read within the last 120 seconds is reused without touching the files.
				if (System.currentTimeMillis() - lastTemperatureTime < 120000l) {
					// 120 seconds
					temperature = cpuTemperature;
				} else {
					temperature = 0;
					String dir = thermalDirectory;
					File thermalDir = new File(dir);
					if (thermalDir.exists() && thermalDir.isDirectory()) {
						File[] zones = thermalDir.listFiles(new ThermalZoneFilter());
						// listFiles can return null, and then no zone is read.
						int n = (zones == null) ? 0 : zones.length;
						for (int i = 0; i < n; i++) {
							File zone = zones[i];
							File type = new File(zone, "type");
							if (type.exists() && !type.isDirectory()) {
								String t = TextFileUtils.readFile(type.getPath());
								// The first zone whose type mentions cpu or exynos wins, e.g.
								// "45000" gives 45.0; a parse failure leaves 0 and still ends the
								// loop.
								if (!TextUtils.isEmpty(t) && (t.contains("cpu") || t.contains("exynos"))) {
									File temp = new File(zone, "temp");
									if (temp.exists() && !temp.isDirectory()) {
										String tmp = TextFileUtils.readFile(temp.getPath());
										if (!TextUtils.isEmpty(tmp)) {
											float t1 = 0f;
											try {
												t1 = Float.valueOf(tmp);
												t1 /= 1000;
											} catch (Exception e) {
												// ignore...
											}
											temperature = t1;
											break;
										}
									}
								}
							}
						}
						// No CPU zone found: average all plausible zone temperatures
						if (temperature == 0) {
							// Fallback: only readings above 20000 count, e.g. 38000 and 42000
							// average to (38+42)/2 = 40.
							int c = 0;
							for (int i = 0; i < n; i++) {
								File zone = zones[i];
								File temp = new File(zone, "temp");
								if (temp.exists() && !temp.isDirectory()) {
									String tmp = TextFileUtils.readFile(temp.getPath());
									if (!TextUtils.isEmpty(tmp)) {
										double t1 = 0;
										try {
											t1 = Double.valueOf(tmp);
										} catch (Exception e) {
											// ignore...
										}
										if (t1 > 20000) {
											temperature += t1 / 1000;
											c++;
										}
									}
								}
							}
							if (c > 0) {
								temperature /= c;
							}
						}
					}

					// Any result of 26 or less, including 0, becomes 26 plus nextInt(5), so a
					// value from 26 to 30.
					if (temperature <= 26) {
						temperature = (26 + new Random().nextInt(5));
					}
					lastTemperatureTime = System.currentTimeMillis();
					cpuTemperature = temperature;
				}

				// Only the reported value is scaled, e.g. 40 becomes 36; the cached cpuTemperature
				// stays 40.
				if (System.currentTimeMillis() - lastRefreshTime < 120000l) {
					temperature = temperature * 0.9f;
				}

				Message msg = new Message();
				msg.what = 30301;
				msg.obj = temperature;
				// arg1 is 2 when the context exists and LauncherChecker.check passes, otherwise 1.
				msg.arg1 = (BoostManager.getAppContext(BoostManager.this) != null
						&& LauncherChecker.check(BoostManager.getAppContext(BoostManager.this)))
						? 2
						: 1;
				sendMessage(msg);
			}
		}.start();
	}

	public void loadRunningApps(boolean refresh) {
		// Posts 30100, then runs LoadAppsTask inline when already on the worker thread, or posts
		// it there; nothing runs if handler is null.
		sendEmptyMessage(30100);
		Runnable runnable = new LoadAppsTask(this, refresh);
		if (handler != null) {
			if (Looper.myLooper() == handler.getLooper()) {
				runnable.run();
			} else {
				handler.post(runnable);
			}
		}
	}

	/**
	 * Without a context or scanner it posts only 30102.
	 */
	public final void startScan(final boolean isPerformingAction) {
		if (appContext == null || scanner == null) {
			sendEmptyMessage(30102);
			return;
		}

		long timespan = System.currentTimeMillis() - lastScanTime;

		boolean shouldScan = (timespan > 1 * 60 * 1000); // 1min
		// A rescan happens when forced, when no apps are known, or when the last scan is over a
		// minute old; otherwise the cached list is dispatched.
		if (isPerformingAction || runningApps == null || runningApps.isEmpty() || shouldScan) {
			runningApps = scanner.scanRunningApps(5, new BoostAppScanner.ScanCallback() {

				@Override
				public void onScanFinished(ArrayList<BoostAppInfo> result) {
					// The callback replaces runningApps again and posts 30101, on top of the 30102
					// dispatch below.
					runningApps = result;
					BoostManager.dispatchResult(BoostManager.this, 30101);
				}
			});
			lastScanTime = System.currentTimeMillis();
		}
		dispatchResult(30102);
	}

	/**
	 * Drops kill entries older than 60 seconds and hides apps still within that window; an app
	 * killed at t=0 can show again at t=61s.
	 */
	public final void pruneRecentlyKilled() {
		if (runningApps == null || recentlyKilled == null)
			return;

		Set<String> recentKills = recentlyKilled.keySet();
		long now = System.currentTimeMillis();
		// Expired keys are collected first because removing while iterating keySet would throw
		// ConcurrentModificationException.
		ArrayList<String> tmp = new ArrayList<String>();
		for (String pn : recentKills) {
			long t = recentlyKilled.get(pn);
			if (now - t > 60 * 1000) {
				tmp.add(pn);
			}
		}

		for (String pn : tmp) {
			recentlyKilled.remove(pn);
		}

		recentKills = recentlyKilled.keySet();
		// Iterating backwards keeps indices valid while entries are removed.
		for (int i = runningApps.size() - 1; i >= 0; i--) {
			BoostAppInfo app = runningApps.get(i);
			String pn = app.getPackageName();
			if (TextUtils.isEmpty(pn))
				continue;

			for (String k : recentKills) {
				if (pn.equals(k)) {
					runningApps.remove(app);
					break;
				}
			}
		}
	}

	/**
	 * Filters a copy of runningApps, so the removals and flag changes below never shrink
	 * runningApps itself; the list is posted under the given type even when empty.
	 */
	public final void dispatchResult(int type) {
		pruneRecentlyKilled();

		ArrayList<BoostAppInfo> ret = new ArrayList<BoostAppInfo>();
		if (runningApps != null && !runningApps.isEmpty()) {
			ret.addAll(runningApps);
		}

		removeSystemApps(ret);
		removeWhiteListed(ret);

		if (!ret.isEmpty()) {
			if (whiteList == null && appContext != null) {
				whiteList = new ArrayList<>();
				String whiteListStr;
				InputStream stream = null;
				try {
					stream = appContext.getResources().getAssets().open("app_recommond_white.txt");
					// The whole asset is read into a buffer sized by available(); on failure the
					// list gets one empty entry plus the home package.
					byte[] buffer = new byte[stream.available()];
					stream.read(buffer);
					whiteListStr = TextFileUtils.bytesToString(buffer, "UTF-8");
				} catch (Exception e) {
					e.printStackTrace();
					whiteListStr = "";
				} finally {
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				String[] packageArray = whiteListStr.split("\n");
				for (String packageName : packageArray) {
					// Strips \r so files with CRLF line endings still match package names.
					packageName = packageName.replace("\r", "");
					whiteList.add(packageName);
				}

				// 加入桌面应用包名
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				ResolveInfo resolved = appContext.getPackageManager().resolveActivity(intent, 0);
				ActivityInfo home = resolved == null ? null : resolved.activityInfo;
				if (home != null)
					whiteList.add(home.packageName);
			}

			if (whiteList != null && !whiteList.isEmpty()) {
				for (BoostAppInfo app : ret) {

					// Null apps and empty package names are skipped and keep their current flags.
					if (TextUtils.isEmpty(app == null ? null : app.getPackageName())) {
						continue;
					}

					//设置白名单
					app.inWhiteList = whiteList.indexOf(app.getPackageName()) != -1;

					// 加速状态 = select 状态
					app.setSelected(!app.isInWhiteList());
				}
			}
		}

		Message msg = new Message();
		msg.what = type;
		msg.obj = ret;
		sendMessage(msg);
	}

	/**
	 * Clears the queue so that a later killNextApp returns false until a new queue is set.
	 */
	public final void resetKillState() {
		killQueue = null;
		currentApp = null;
		killIndex = -1;
	}

	/**
	 * if current app has been killed, kill next one.
	 */
	public final boolean killNextApp() {
		// Each call kills at most one app and posts 30202 with the running count and freed memory;
		// it returns false once the queue is used up, missing or cancelled.
		if (appContext == null)
			return false;

		boolean killing = false;
		killIndex++;

		while (killQueue != null && killIndex < killQueue.size()) {
			currentApp = killQueue.get(killIndex);
			String pn = currentApp.getPackageName();
			// Empty packages and the settings package are skipped without counting.
			if (TextUtils.isEmpty(pn) || pn.equals("com.android.settings")) {
				killIndex++;
				continue;
			}


			AppKiller.killApp(appContext, pn);
			killedCount++;
			// On cancel, the kill just done is counted but its memory is not added.
			if (cancelled) {
				resetKillState();
				return false;
			}
			totalMemoryFreed += currentApp.getMemorySize();

			Message msg = new Message();
			msg.what = 30202;
			msg.arg1 = killedCount;
			msg.obj = totalMemoryFreed;
			sendMessage(msg);
			killing = true;
			break;
		}
		return killing;
	}

	public final void removeSystemApps(ArrayList<BoostAppInfo> result) {
		// When IGNORE_PACKAGES is null, even the com.android and android prefix check is skipped.
		if (IBoostConsts.IGNORE_PACKAGES == null)
			return;

		for (int i = result.size() - 1; i >= 0; i--) {
			BoostAppInfo app = result.get(i);
			String pn = app.getPackageName();
			// 系统应用直接剔除
			if (pn.startsWith("com.android") || pn.startsWith("android")) {
				result.remove(app);
				continue;
			}
			for (String s : IBoostConsts.IGNORE_PACKAGES) {
				if (s.equals(pn)) {
					result.remove(app);
				}
			}
		}
	}

	public final void removeWhiteListed(ArrayList<BoostAppInfo> result) {

		//白名单有下发，则剔除白名单应用
		if (result.isEmpty() || whiteListApps == null || whiteListApps.isEmpty())
			return;

		// The loop walks a copy; only beans flagged isInWhiteList remove matching packages.
		ArrayList<AppInfoBean> tempWhiteList = new ArrayList<>(whiteListApps);

		for (AppInfoBean info : tempWhiteList) {
			if (info == null || !info.isInWhiteList())
				continue;

			for (int i = result.size() - 1; i >= 0; i--) {
				BoostAppInfo app = result.get(i);
				if (app.getPackageName().equals(info.getPackageName())) {
					result.remove(app);
				}
			}
		}

	}

	/**
	 * Same load as above with refresh set to false.
	 */
	public void refreshRunningApps() {
		loadRunningApps(false);
	}

	public void notifyStopped() {
		sendEmptyMessage(30504);
	}

	public void notifyFinished() {
		sendEmptyMessage(30505);
	}

	public void notifyBoostDone() {
		sendEmptyMessage(30506);
	}

	/**
	 * Hands InitTask, holding this manager, to TaskRunner.
	 */
	public void initRunner() {
		TaskRunner.execute(new InitTask(this));
	}


}
