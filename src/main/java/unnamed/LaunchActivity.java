/*
 * Launcher screen whose six buttons each start one job, and every job writes its outcome into one
 * shared text through showResult. Boost sets up a BoostManager and a main-looper handler on the
 * MessageCenter once per activity. Each press then marks a kill as pending, so the next app list
 * starts a ProcessKillTask, and the text joins the last list, the kill progress and the
 * temperature. Junk scan keeps a running total of found sizes in an atomic counter. APK files
 * posts a scan and then a notify on one session. The app manager lists user apps sorted by usage
 * and drives the uninstall dialogs.
 */
package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.gmiles.cleaner.R;
import com.gmiles.cleaner.module.home.boost.data.BoostAppInfo;
import com.gmiles.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.image.scanner.ScanResultActivity;
import com.image.scanner.dialog.ScanPermissionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** The launcher: one button for each job, and the text where the job's result is shown. */
public class LaunchActivity extends AppCompatActivity {

    /**
     * Written only through showResult, which moves the write to the UI thread.
     */
    public TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Must be found before any button can fire, as every job ends by writing here.
        resultText = findViewById(R.id.result_text);
        findViewById(R.id.btn_boost).setOnClickListener(v -> startBoost());
        findViewById(R.id.btn_junk_scan).setOnClickListener(v -> startJunkScan());
        findViewById(R.id.btn_duplicate_photos).setOnClickListener(v -> startDuplicatePhotos());
        findViewById(R.id.btn_apk_files).setOnClickListener(v -> startApkFiles());
        findViewById(R.id.btn_app_manager).setOnClickListener(v -> startAppManager());
        findViewById(R.id.btn_image_scanner).setOnClickListener(v -> startImageScanner());
    }

    /** Shows a job's result on the launcher; callable from any thread. */
    public void showResult(CharSequence text) {
        // runOnUiThread runs the setter at once when already on the UI thread and posts it
        // otherwise, so scanner threads and main-looper handlers can both call this.
        runOnUiThread(() -> resultText.setText(text));
    }

    void startBoost() {
        // BOOST
        if (boostManager == null) {
            // Set up only on the first press; later presses reuse the manager and add no second
            // handler, so each message is handled once.
            boostManager = BoostManager.getInstance(this);
            // The handler is bound to the main looper, so onBoostMessage and the boost fields it
            // changes stay on the UI thread.
            MessageCenter.getInstance(this).addHandler(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    onBoostMessage(msg);
                }
            });
            boostManager.initRunner();
        }
        // Set before the load so the first app list this press yields starts the kills; later
        // lists only refresh the text.
        boostKillPending = true;
        // Runs startScan (forced) on the manager's worker thread.
        boostManager.loadRunningApps(true);
        // The temperature comes back separately as code 30301 and only updates its own line.
        boostManager.readCpuTemperature();
    }

    private BoostManager boostManager;
    /**
     * True from a press until the first app list after it; cleared in onBoostMessage, so one press
     * starts at most one ProcessKillTask.
     */
    private boolean boostKillPending;
    /**
     * Progress totals taken from code 30202, zeroed when a kill starts and reused for the final
     * line on 30201.
     */
    private int boostKilledCount;
    private long boostMemoryFreed;
    /**
     * The three parts of the boost text are kept apart so each message replaces one part and the
     * whole is redrawn; each stays empty until its message first arrives.
     */
    private String boostAppsText = "";
    private String boostKillText = "";
    private String boostTemperatureText = "";

    /** Shows the boost's list, kill progress and temperature; the first list of a press starts the kills. */
    @SuppressWarnings("unchecked")
    private void onBoostMessage(Message msg) {
        // Both list codes carry an ArrayList of BoostAppInfo in obj.
        if (msg.what == 30101 || msg.what == 30102) {
            ArrayList<BoostAppInfo> apps = (ArrayList<BoostAppInfo>) msg.obj;
            ArrayList<BoostAppInfo> selected = new ArrayList<>();
            StringBuilder lines = new StringBuilder();
            long total = 0;
            for (BoostAppInfo app : apps) {
                // The total covers every listed app, whitelisted ones too, not just those picked
                // for killing.
                total += app.getMemorySize();
                lines.append(getString(app.isInWhiteList() ? R.string.boost_app_kept : R.string.boost_app,
                        app.appName, Formatter.formatFileSize(this, app.getMemorySize())));
                // Only apps the scan marked as selected are checked and handed to the kill task.
                if (app.isSelected()) {
                    app.checked = true;
                    selected.add(app);
                }
            }
            // For example, apps of 50 MB, 20 MB and 10 MB give a header of 3 apps and 80 MB (as
            // Formatter writes it), followed by one line per app.
            boostAppsText = getString(R.string.boost_apps_found, apps.size(), Formatter.formatFileSize(this, total)) + lines;
            if (boostKillPending) {
                boostKillPending = false;
                // Zeroed before the task starts so totals from an earlier press are not shown.
                boostKilledCount = 0;
                boostMemoryFreed = 0;
                TaskRunner.execute(new ProcessKillTask(boostManager, selected, true));
            }
        } else if (msg.what == 30202) {
            // arg1 holds the count so far and obj a boxed Long of memory freed; both replace the
            // totals rather than add to them.
            boostKilledCount = msg.arg1;
            boostMemoryFreed = (Long) msg.obj;
            boostKillText = getString(R.string.boost_killing, boostKilledCount, Formatter.formatFileSize(this, boostMemoryFreed));
        } else if (msg.what == 30201) {
            // The final line reuses the last progress totals, so it shows zero if no progress
            // message came first.
            boostKillText = getString(R.string.boost_done, boostKilledCount, Formatter.formatFileSize(this, boostMemoryFreed));
        } else if (msg.what == 30301) {
            boostTemperatureText = getString(R.string.boost_temperature, (Double) msg.obj);
        } else {
            // Any other code leaves the text untouched.
            return;
        }
        // A part whose message has not arrived yet shows as a blank line.
        showResult(boostAppsText + "\n" + boostKillText + "\n" + boostTemperatureText);
    }

    void startJunkScan() {
        // JUNK_SCAN
        if (!ScanUtils.isReady()) {
            showResult(getString(R.string.junk_scan_not_ready));
            return;
        }
        // Reset so a new scan does not add onto the previous scan's total.
        junkFoundSize.set(0);
        junkScanner = new GarbageScanner(this, new ScanHelper.Listener() {
            @Override
            public void onScanComplete() {
                // Reads the field assigned below, which is set before startScan runs.
                showJunkResult(junkScanner.resultGarbages);
            }

            @Override
            public void onCount(int count) {
            }

            @Override
            public void onScanPath(String path) {
                // Progress shows the running total found so far and the path now being scanned.
                showResult(getString(R.string.junk_scan_progress,
                        Formatter.formatFileSize(LaunchActivity.this, junkFoundSize.get()), path));
            }

            @Override
            public void onFoundSize(long size) {
                // An AtomicLong, so adds here and reads in onScanPath stay consistent whichever
                // thread the scanner calls from.
                junkFoundSize.addAndGet(size);
            }

            @Override
            public void onCheckedSize(long size) {
            }
        });
        junkScanner.startScan(0);
    }

    /**
     * Kept in a field so onScanComplete can read its resultGarbages; each new press replaces it.
     */
    private GarbageScanner junkScanner;
    private final AtomicLong junkFoundSize = new AtomicLong();

    /** Each group's name and size, and the total. */
    private void showJunkResult(List<OneLevelGarbageInfo> groups) {
        // One line per group after the header; an empty list gives a header of 0 groups and 0
        // bytes.
        StringBuilder text = new StringBuilder();
        long total = 0;
        for (OneLevelGarbageInfo group : groups) {
            total += group.getTotalSize();
            text.append('\n').append(getString(R.string.junk_scan_group, group.getAppGarbageName(),
                    Formatter.formatFileSize(this, group.getTotalSize())));
        }
        showResult(getString(R.string.junk_scan_result, groups.size(), Formatter.formatFileSize(this, total)) + text);
    }

    void startDuplicatePhotos() {
        // DUPLICATE_PHOTOS
        startActivity(new Intent(this, DuplicatePhotoActivity.class));
        // The text names the public Pictures folder; nothing is scanned in this method.
        showResult(getString(R.string.duplicate_launch_opened,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()));
    }

    void startApkFiles() {
        // APK_FILES
        ScanSession session = new ScanSession(this, new Handler(Looper.getMainLooper(), message -> {
            showApkFiles((ArrayList<AppItem>) message.obj);
            return true;
        }));
        // Kept in a field so the session stays referenced after this method returns.
        apkSession = session;
        // The scan task is posted before the notify with code 20410, whose message the handler
        // above turns into the list.
        session.postTask(new PackageScanTask(session), false);
        session.postTask(() -> session.notifyResult(20410), false);
    }

    /** Keeps the APK files session, and so its folder watchers, alive. */
    private ScanSession apkSession;

    private void showApkFiles(ArrayList<AppItem> apps) {
        StringBuilder lines = new StringBuilder(getString(R.string.apk_launch_found, apps.size()));
        for (AppItem app : apps) {
            // A null version shows as an empty field, so every line keeps both gaps.
            lines.append('\n').append(app.label).append("  ").append(app.versionName == null ? "" : app.versionName).append("  ")
                    .append(Formatter.formatFileSize(this, app.size));
        }
        showResult(lines);
    }

    void startAppManager() {
        // APP_MANAGER
        PackageManager packageManager = getPackageManager();
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        // Usage from time 0 to now, aggregated per package; a package with no entry gets 0 as last
        // used.
        Map<String, UsageStats> usageStats = usageStatsManager.queryAndAggregateUsageStats(0, System.currentTimeMillis());
        ArrayList<AppInfoBean> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // System apps and this app are skipped, so only other user apps reach the dialog.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(getPackageName())) {
                continue;
            }
            AppInfoBean app = new AppInfoBean();
            app.packageName = info.packageName;
            app.appName = String.valueOf(packageManager.getApplicationLabel(info));
            app.icon = packageManager.getApplicationIcon(info);
            // Size is the base APK file's length alone; a null sourceDir counts as 0.
            app.size = info.sourceDir == null ? 0 : new File(info.sourceDir).length();
            UsageStats stats = usageStats.get(info.packageName);
            app.lastTimeUsed = stats == null ? 0 : stats.getLastTimeUsed();
            apps.add(app);
        }
        // AppUsageComparator sorts on the lastTimeUsed set above.
        Collections.sort(apps, new AppUsageComparator());
        CleanResultDialog cleanResult = new CleanResultDialog();
        UninstallConfirmDialog dialog = new UninstallConfirmDialog(this);
        // The result helper holds the confirm dialog so dismissCleanDialog can close it after
        // confirming.
        cleanResult.cleanDialog = dialog;
        dialog.appInfoList = apps;
        dialog.setCancelClickListener(v -> dialog.dismiss());
        // Confirm sends one uninstall request for every listed app, and the result is shown at
        // once without waiting for the system prompts.
        dialog.confirmClickListener = v -> {
            for (AppInfoBean app : apps) {
                startActivity(uninstallIntent(app));
            }
            cleanResult.dismissCleanDialog();
            showUninstallResult(cleanResult, apps);
        };
        dialog.show();
        // Each change of the dialog's total size text rewrites the summary with its count text,
        // the new size text and every app's line.
        dialog.totalSizeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showResult(getString(R.string.app_manage_launch_summary_format, dialog.totalCountText.getText(), s, appLines(apps)));
            }
        });
    }

    private void showUninstallResult(CleanResultDialog cleanResult, ArrayList<AppInfoBean> apps) {
        // The result dialog's button resets the helper; tapping an app opens its info dialog with
        // uninstall, app settings and close actions.
        cleanResult.showResultDialog(apps, this, v -> cleanResult.reset(), true);
        cleanResult.resultDialog.adapter.itemClickListener = app -> cleanResult.showAppInfoDialog(app, this,
                v -> startActivity(uninstallIntent(app)),
                v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.getPackageName(), null))),
                v -> cleanResult.dismissAppInfoDialog());
        // The count is every app offered, not the ones the user actually removed.
        showResult(getString(R.string.app_manage_launch_uninstalled_format, apps.size(), appLines(apps)));
    }

    /**
     * ACTION_DELETE with a package URI asks the system to uninstall that package.
     */
    private static Intent uninstallIntent(AppInfoBean app) {
        return new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", app.getPackageName(), null));
    }

    /**
     * Every app line ends in a newline, so an empty list gives an empty string.
     */
    private String appLines(ArrayList<AppInfoBean> apps) {
        StringBuilder lines = new StringBuilder();
        for (AppInfoBean app : apps) {
            lines.append(app.getAppName()).append("  ").append(Formatter.formatFileSize(this, app.getSize())).append('\n');
        }
        return lines.toString();
    }

    void startImageScanner() {
        // IMAGE_SCANNER
        ScanPermissionDialog dialog = new ScanPermissionDialog(this);
        // The result screen opens only once the permission dialog is dismissed, whatever the user
        // chose.
        dialog.setOnDismissListener(d -> {
            startActivity(new Intent(this, ScanResultActivity.class));
            showResult(getString(R.string.scan_launch_result_opened));
        });
        dialog.show();
        // Shown at once, then replaced when the dialog closes.
        showResult(getString(R.string.scan_launch_permission_shown));
    }
}
