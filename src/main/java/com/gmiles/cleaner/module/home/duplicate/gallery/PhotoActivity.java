/*
 * Screen for one duplicate group. It takes the title and photo paths from the intent;
 * PhotoListTask then reads each file's size in the background and publishes one line per photo,
 * and onProgressUpdate appends each line to the list on the UI thread.
 */
package com.gmiles.cleaner.module.home.duplicate.gallery;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gmiles.cleaner.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.PhotoCancelClickListener;

/** One group of duplicate photos: lists each photo's name and size, read off the UI thread. */
public class PhotoActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PATHS = "paths";

    public PhotoListTask runningTask;
    public ArrayAdapter<String> photoAdapter;

    /** Reads the photos' sizes; cancel() stops it before the next photo. */
    public class PhotoListTask extends AsyncTask<String, String, Void> {
        @Override
        protected Void doInBackground(String... paths) {
            for (String path : paths) {
                // Checked before each file, so a cancel lets the current line finish and stops
                // before the next one.
                if (isCancelled()) {
                    break;
                }
                File file = new File(path);
                // File.length gives 0 for a missing file, so a deleted photo still gets a line,
                // shown with a zero size.
                publishProgress(file.getName() + "  " + Formatter.formatFileSize(PhotoActivity.this, file.length()));
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... lines) {
            // Only the first element is read, since doInBackground publishes one line at a time.
            photoAdapter.add(lines[0]);
        }

        public void cancel() {
            cancel(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ((TextView) findViewById(R.id.photo_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        photoAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.photo_list)).setAdapter(photoAdapter);
        findViewById(R.id.photo_cancel).setOnClickListener(new PhotoCancelClickListener(this));
        // The intent must carry EXTRA_PATHS, as openGroup in DuplicatePhotoActivity always puts
        // it; toArray needs a non-null list.
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        runningTask = new PhotoListTask();
        runningTask.execute(paths.toArray(new String[0]));
    }
}
