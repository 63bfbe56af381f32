/*
 * Drives the app manager through LaunchActivity. Apps are installed into Robolectric's package
 * manager with real apk files of chosen sizes and usage stats of chosen times. The button opens
 * UninstallConfirmDialog, whose summary is worked out off the main thread. Confirming fires delete
 * intents and opens AppListDialog, whose rows open AppInfoDialog. Two more tests drive the confirm
 * dialog's paging through a recording layout manager and check CleanResultDialog.reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.gmiles.base.view.CommonCleanButton;
import com.gmiles.cleaner.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LaunchActivity launcher;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so its buttons exist and can
        // be clicked.
        launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /**
     * The apk's length is set rather than written, so size bytes become the app's size without
     * writing any data; the first, last and last-used times all equal lastUsed, and the list is
     * ordered by that time.
     */
    private void install(String packageName, int flags, long size, long lastUsed) throws Exception {
        File apk = folder.newFile(packageName + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(size);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = "App " + packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(launcher.getPackageManager()).installPackage(info);
        shadowOf(launcher.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName(packageName).setFirstTimeStamp(lastUsed)
                        .setLastTimeStamp(lastUsed).setLastTimeUsed(lastUsed).build());
    }

    private static AppInfoBean app(String packageName) {
        AppInfoBean app = new AppInfoBean();
        app.packageName = packageName;
        app.appName = packageName;
        return app;
    }

    /** Runs the main looper until the summary worked out off the main thread has been shown. */
    private static void awaitSummary(UninstallConfirmDialog dialog) throws InterruptedException {
        // The loop runs at most 500 rounds of 10 ms, about five seconds, and ends early once the
        // size text is filled; a timeout only shows up in the caller's next assertion.
        for (int i = 0; i < 500 && dialog.totalSizeText.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> packages(List<AppInfoBean> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfoBean app : apps) {
            names.add(app.getPackageName());
        }
        return names;
    }

    @Test
    public void appManagerListsUserAppsByLastUseAndUninstallsThemOnConfirm() throws Exception {
        install("com.example.old", 0, 1000, 2000);
        install("com.example.recent", 0, 3000, 5000);
        // The system app has the latest use, but FLAG_SYSTEM keeps it out. Only two apps count,
        // 1000 + 3000 = 4000 bytes in all, and they are listed by last use: recent (5000) before
        // old (2000).
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, 500, 9000);
        launcher.findViewById(R.id.btn_app_manager).performClick();
        UninstallConfirmDialog dialog = (UninstallConfirmDialog) ShadowDialog.getLatestDialog();
        awaitSummary(dialog);

        assertEquals("Uninstall 2 apps", dialog.totalCountText.getText().toString());
        assertEquals(Formatter.formatFileSize(launcher, 4000), dialog.totalSizeText.getText().toString());
        List<String> order = Arrays.asList("com.example.recent", "com.example.old");
        assertEquals(order, packages(dialog.appInfoList));
        assertEquals(order, packages(dialog.adapter.appInfoList));
        assertTrue(launcher.resultText.getText().toString().startsWith("App manager: Uninstall 2 apps"));

        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
        List<String> uninstalled = new ArrayList<>();
        // Robolectric hands back the latest started activity first, so inserting each at the front
        // rebuilds the order in which the deletes were sent; the data is a package URI whose
        // scheme-specific part is the package name.
        for (Intent intent; (intent = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_DELETE, intent.getAction());
            uninstalled.add(0, intent.getData().getSchemeSpecificPart());
        }
        assertEquals(order, uninstalled);

        AppListDialog resultDialog = (AppListDialog) ShadowDialog.getLatestDialog();
        assertEquals(order, packages(resultDialog.adapter.appInfoList));
        // Idling runs the posted layout, so the RecyclerView's first row exists to be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = resultDialog.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        AppInfoDialog infoDialog = (AppInfoDialog) ShadowDialog.getLatestDialog();
        assertTrue(infoDialog.isShowing());
        // The label comes from the nonLocalizedLabel set in install.
        assertEquals("App com.example.recent", ((TextView) infoDialog.findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void pagingClampsAtBothEndsAndResidualBoxStartsChecked() throws Exception {
        UninstallConfirmDialog dialog = new UninstallConfirmDialog(launcher);
        dialog.appInfoList = new ArrayList<>(Arrays.asList(app("a"), app("b"), app("c")));
        dialog.show();
        awaitSummary(dialog);
        assertTrue(dialog.residualCheckBox.isChecked());

        List<Integer> scrolled = new ArrayList<>();
        // The layout manager is replaced after show, so the paging buttons read this one. It
        // reports index 2 as both the first visible and the last fully visible item, and it
        // records where each button scrolls instead of scrolling.
        dialog.layoutManager = new LinearLayoutManager(launcher) {
            @Override
            public int findFirstVisibleItemPosition() {
                return 2;
            }

            @Override
            public int findLastCompletelyVisibleItemPosition() {
                return 2;
            }

            @Override
            public void scrollToPositionWithOffset(int position, int offset) {
                scrolled.add(position);
            }
        };
        dialog.prePageView.performClick();
        dialog.nextPageView.performClick();
        // From index 2 of three items, the previous page goes to 0 and the next page to 2, the
        // last index, so neither goes past an end of the list.
        assertEquals(Arrays.asList(0, 2), scrolled);
    }

    @Test
    public void resetDismissesTheDialogsAndClearsTheButtonListener() {
        CleanResultDialog result = new CleanResultDialog();
        UninstallConfirmDialog cleanDialog = new UninstallConfirmDialog(launcher);
        result.cleanDialog = cleanDialog;
        cleanDialog.show();
        // After these calls resultDialog and appInfoDialog hold the dialogs they showed, so reset
        // has all three dialogs to dismiss.
        result.showResultDialog(new ArrayList<>(Arrays.asList(app("a"))), launcher, null, true);
        AppListDialog resultDialog = result.resultDialog;
        result.showAppInfoDialog(app("a"), launcher, null, null, null);
        AppInfoDialog infoDialog = result.appInfoDialog;
        CommonCleanButton button = new CommonCleanButton(launcher);
        button.setOnClickListener(v -> { });
        result.cleanButton = button;

        result.reset();
        assertFalse(cleanDialog.isShowing() || resultDialog.isShowing() || infoDialog.isShowing());
        assertFalse(button.hasOnClickListeners());
        assertNull(result.cleanButton);
    }
}
