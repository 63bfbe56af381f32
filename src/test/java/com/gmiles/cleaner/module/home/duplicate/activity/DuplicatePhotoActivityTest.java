/*
 * Robolectric tests of the duplicate-photo screen. photo() writes tiny JPEGs with optional EXIF
 * dates into a temporary folder, and startScreen() opens DuplicatePhotoActivity on that folder
 * with its AsyncTask work held back in queued. runQueued() then runs that work and drains the main
 * looper so the results reach the views. The tests cover grouping by time within a folder, opening
 * a group in PhotoActivity, undated and hidden photos, the progress curve and cancelling.
 */
package com.gmiles.cleaner.module.home.duplicate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.media.ExifInterface;
import android.os.Looper;
import android.widget.ListView;

import com.gmiles.cleaner.R;
import com.gmiles.cleaner.module.home.duplicate.gallery.PhotoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.DuplicatePhotoScanTask;

@RunWith(RobolectricTestRunner.class)
public class DuplicatePhotoActivityTest {
    /**
     * A fresh folder for each test, deleted afterwards, so photos from one test don't reach
     * another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Runnable> queued = new ArrayList<>();

    /** A tiny JPEG with the EXIF date, or none when date is null. */
    private File photo(String path, String date) throws Exception {
        File file = new File(folder.getRoot(), path);
        // Creates subfolders such as sub or .hidden as needed.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        if (date != null) {
            // ExifInterface opens the file that was just written; saveAttributes rewrites it with
            // the date tag.
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_DATETIME, date);
            exif.saveAttributes();
        }
        return file;
    }

    /** Starts the screen on the temporary folder; its scan waits in `queued` until the test runs it. */
    private DuplicatePhotoActivity startScreen() {
        // Must come before buildActivity, so the scan that setup() starts is captured in queued.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        Intent intent = new Intent().putExtra(DuplicatePhotoActivity.EXTRA_FOLDER, folder.getRoot().getAbsolutePath());
        return Robolectric.buildActivity(DuplicatePhotoActivity.class, intent).setup().get();
    }

    private void runQueued() {
        // Runs tasks in the order they were queued and re-checks after each one, so work queued by
        // a running task also runs; idling the main looper then delivers what those tasks posted
        // there.
        while (!queued.isEmpty()) {
            queued.remove(0).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupsPhotosTakenTogetherPerFolderAndOpensAGroup() throws Exception {
        // a and b are 2 seconds apart and form a group, and c is an hour later and stays alone. d
        // falls between them in time but sits in sub, so it isn't grouped with them.
        photo("a.jpg", "2024:05:01 10:00:00");
        photo("b.jpg", "2024:05:01 10:00:02");
        photo("c.jpg", "2024:05:01 11:00:00");
        photo("sub/d.jpg", "2024:05:01 10:00:01");
        DuplicatePhotoActivity activity = startScreen();
        runQueued();

        assertEquals(1, activity.groupAdapter.getCount());
        // The single group lists its size and then its file names, and all four photos still count
        // towards the total.
        assertEquals("2 photos\na.jpg\nb.jpg", activity.groupAdapter.getItem(0));
        assertEquals("Scan over: 1 groups of duplicate photos", activity.statusText.getText().toString());
        assertTrue(activity.countText.getText().toString().startsWith("4 photos"));

        ListView list = activity.findViewById(R.id.duplicate_groups);
        // Clicking row 0 must start PhotoActivity, which is then built from that intent and loads
        // its list through the same queue.
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), opened.getComponent().getClassName());
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, opened).setup().get();
        runQueued();
        assertEquals(2, photos.photoAdapter.getCount());
        // Item 1 starting with b.jpg shows that the photos keep the group's order.
        assertTrue(photos.photoAdapter.getItem(1).startsWith("b.jpg"));
    }

    @Test
    public void undatedPhotosAreCountedButNotGroupedAndHiddenFoldersAreSkipped() throws Exception {
        // e and f have no EXIF date; the two .hidden photos, one second apart, would otherwise
        // form a group.
        photo("e.jpg", null);
        photo("f.jpg", null);
        photo(".hidden/x.jpg", "2024:05:01 10:00:00");
        photo(".hidden/y.jpg", "2024:05:01 10:00:01");
        DuplicatePhotoActivity activity = startScreen();
        runQueued();

        assertEquals(0, activity.groupAdapter.getCount());
        // photoCount 2 covers only e and f, so the .hidden photos were not counted.
        assertEquals(2, activity.runningTask.photoCount);
    }

    @Test
    public void progressRisesTowardsOne() {
        DuplicatePhotoScanTask task = new DuplicatePhotoScanTask(null, RuntimeEnvironment.getApplication());
        // The pinned points 0, 0.5 and 2·atan(2)/π (about 0.705) match 2·atan(n/100)/π. The loop
        // checks that the value rises with every photo up to 1999 and stays below 1.
        // computeProgress needs no screen, so null is passed.
        assertEquals(0, task.computeProgress(0), 1e-9);
        assertEquals(0.5, task.computeProgress(100), 1e-9);
        assertEquals(2 * Math.atan(2) / Math.PI, task.computeProgress(200), 1e-9);
        for (int count = 1; count < 2000; count++) {
            assertTrue(task.computeProgress(count) > task.computeProgress(count - 1));
            assertTrue(task.computeProgress(count) < 1);
        }
    }

    @Test
    public void cancelStopsTheScanAndThePhotoList() throws Exception {
        // Two groups: a and b in the top folder, c and d in sub, each pair 2 seconds apart.
        photo("a.jpg", "2024:05:01 10:00:00");
        photo("b.jpg", "2024:05:01 10:00:02");
        photo("sub/c.jpg", "2024:05:01 10:00:00");
        photo("sub/d.jpg", "2024:05:01 10:00:02");
        DuplicatePhotoActivity activity = startScreen();
        // Cancel as soon as the first group (the top folder's) is shown.
        activity.groupAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                activity.cancelButton.performClick();
            }
        });
        runQueued();
        // Only the top folder's group is shown and only its 2 photos are counted, so the cancel
        // stopped the scan before sub was counted.
        assertEquals(1, activity.groupAdapter.getCount());
        assertEquals(2, activity.runningTask.photoCount);

        // The paths need not exist: cancel is clicked before the queued load runs, and the list
        // must stay empty afterwards.
        Intent intent = new Intent().putExtra(PhotoActivity.EXTRA_PATHS, new ArrayList<>(List.of("/a.jpg", "/b.jpg")));
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        photos.findViewById(R.id.photo_cancel).performClick();
        runQueued();
        assertEquals(0, photos.photoAdapter.getCount());
    }
}
