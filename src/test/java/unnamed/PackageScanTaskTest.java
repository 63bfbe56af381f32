/*
 * Lists apk files under AppPaths.ROOT_DIR by running PackageScanTask on a ScanSession, then
 * follows files added or removed through the session's watcher. Each result arrives as a message
 * to a main-looper handler. The test keeps the list from messages with code 20410 and waits until
 * its file names match what it expects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class PackageScanTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File root = new File(AppPaths.ROOT_DIR);
    private List<AppItem> shown;

    /** A real apk: the app's own package, as Robolectric loads it. */
    private File apk(String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // Copies the app's own installed apk, so each copy parses with this package name.
        Files.copy(new File(context.getApplicationInfo().sourceDir).toPath(), file.toPath());
        return file;
    }

    /** Waits until the list last sent with message 20410 holds these files. */
    private void awaitShown(String... names) throws Exception {
        TreeSet<String> expected = new TreeSet<>(List.of(names));
        TreeSet<String> actual = new TreeSet<>();
        // Polls up to 500 times at 10 ms, idling the main looper so the handler runs; every listed
        // item must carry the app's package name.
        for (int i = 0; i < 500 && !expected.equals(actual); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            actual.clear();
            for (AppItem app : shown == null ? new ArrayList<AppItem>() : shown) {
                actual.add(new File(app.getPath()).getName());
                assertEquals("com.gmiles.cleaner", app.getPackageName());
            }
        }
        assertEquals(expected, actual);
    }

    @Test
    public void listsApkFilesAndFollowsFilesThatAppearOrGo() throws Exception {
        File first = apk("first.apk");
        apk("Download/second.apk");
        File broken = new File(root, "Download/broken.apk");
        // Three bytes are not a parseable apk, so broken.apk must never show up.
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        ScanSession session = new ScanSession(context, new Handler(Looper.getMainLooper(), message -> {
            // Any other message code clears shown, so only the latest 20410 list counts.
            shown = message.what == 20410 ? (List<AppItem>) message.obj : null;
            return true;
        }));
        session.postTask(new PackageScanTask(session), false);
        // Posted after the scan task, so the result it sends holds what the scan found.
        session.postTask(() -> session.notifyResult(20410), false);
        awaitShown("first.apk", "second.apk");

        File third = apk("Download/third.apk");
        // Calls the watcher directly with a CLOSE_WRITE event, as FileObserver would once the new
        // file finishes writing.
        session.watcher.onEvent(FileObserver.CLOSE_WRITE, "third.apk", third.getAbsolutePath());
        awaitShown("first.apk", "second.apk", "third.apk");

        first.delete();
        // The file is deleted first, so the DELETE event matches what is on disk.
        session.watcher.onEvent(FileObserver.DELETE, "first.apk", first.getAbsolutePath());
        awaitShown("second.apk", "third.apk");
    }
}
