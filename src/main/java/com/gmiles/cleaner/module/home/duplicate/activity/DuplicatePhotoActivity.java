/*
 * Screen that starts a duplicate photo scan over one folder tree and shows what it finds. onCreate
 * wires the views, takes the folder from the intent or falls back to the public pictures folder,
 * and starts RunningScan with a ScanCallback. That callback feeds addGroup and the progress bar on
 * the UI thread, while scanHandler takes the status and end-of-scan messages. groups and
 * groupAdapter grow together, one group per row, so a tapped row's position indexes groups
 * directly and openGroup passes that group's paths to PhotoActivity.
 */
package com.gmiles.cleaner.module.home.duplicate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gmiles.cleaner.R;
import com.gmiles.cleaner.module.home.duplicate.gallery.PhotoActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActivityCancelClickListener;
import unnamed.DuplicatePhotoScanTask;
import unnamed.PhotoItem;

/** The duplicate photos screen: scans a folder tree, shows the progress and lists the groups of photos taken together. */
public class DuplicatePhotoActivity extends Activity {
    /** Intent extra: the folder to scan instead of the pictures folder. */
    public static final String EXTRA_FOLDER = "folder";

    /**
     * Read by showCounts for the photo count and total size, so it must be set before message 4
     * arrives.
     */
    public RunningScan runningTask;
    /**
     * Kept in step with groupAdapter: addGroup appends to both, so a row's position equals its
     * group's index.
     */
    public final ArrayList<DuplicatePhotoScanTask.PhotoGroup> groups = new ArrayList<>();
    public TextView statusText;
    public TextView countText;
    public ProgressBar progressBar;
    public Button cancelButton;
    public ArrayAdapter<String> groupAdapter;

    /**
     * Bound to the main looper, so messages sent from any thread are handled on the UI thread;
     * getScanHandler exposes it to code outside the class.
     */
    private final Handler scanHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // what 1 carries a status string in obj. what 4 marks the end of the scan: it shows
            // the group count and totals and disables cancel. Other codes are ignored.
            if (message.what == 1) {
                statusText.setText((String) message.obj);
            } else if (message.what == 4) {
                statusText.setText(getString(R.string.duplicate_scan_over, groups.size()));
                showCounts();
                cancelButton.setEnabled(false);
            }
        }
    };

    /** The scan task; cancel() stops the walk after the folder being read. */
    public static class RunningScan extends DuplicatePhotoScanTask {
        public RunningScan(ScanListener listener, Context context) {
            super(listener, context);
        }

        public void cancel() {
            cancel(false);
        }
    }

    public static Handler getScanHandler(DuplicatePhotoActivity activity) {
        return activity.scanHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_photo);
        statusText = findViewById(R.id.duplicate_status);
        countText = findViewById(R.id.duplicate_count);
        progressBar = findViewById(R.id.duplicate_progress);
        cancelButton = findViewById(R.id.duplicate_cancel);
        cancelButton.setOnClickListener(new ActivityCancelClickListener(this));
        ListView groupList = findViewById(R.id.duplicate_groups);
        groupAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        groupList.setAdapter(groupAdapter);
        groupList.setOnItemClickListener((parent, view, position, id) -> openGroup(groups.get(position)));

        // A missing extra means the default pictures folder; any other value, even an empty
        // string, is passed on as it is.
        String folder = getIntent().getStringExtra(EXTRA_FOLDER);
        if (folder == null) {
            folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        }
        runningTask = new RunningScan(new DuplicatePhotoActivity$ScanCallback(this), this);
        // The folder is passed as the single element of the task's parameter array.
        runningTask.execute((Object[]) new String[] {folder});
    }

    public void showCounts() {
        // formatFileSize turns the byte count into a short readable size, so 1536 bytes shows as
        // about 1.5 kB.
        countText.setText(getString(R.string.duplicate_count, runningTask.photoCount, Formatter.formatFileSize(this, runningTask.totalSize)));
    }

    public void addGroup(DuplicatePhotoScanTask.PhotoGroup group) {
        groups.add(group);
        // Row text is the group's title followed by one line per photo's file name, so a group of
        // two photos shows three lines.
        StringBuilder text = new StringBuilder(group.title);
        for (PhotoItem photo : group.getPhotos()) {
            text.append('\n').append(new File(photo.getPath()).getName());
        }
        groupAdapter.add(text.toString());
    }

    private void openGroup(DuplicatePhotoScanTask.PhotoGroup group) {
        // Only the paths are passed on; PhotoActivity reads the files again to show their sizes.
        ArrayList<String> paths = new ArrayList<>();
        for (PhotoItem photo : group.getPhotos()) {
            paths.add(photo.getPath());
        }
        startActivity(new Intent(this, PhotoActivity.class)
                .putExtra(PhotoActivity.EXTRA_TITLE, group.title)
                .putStringArrayListExtra(PhotoActivity.EXTRA_PATHS, paths));
    }
}
