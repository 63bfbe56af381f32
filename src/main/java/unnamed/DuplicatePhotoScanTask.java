/*
 * Scans a folder tree breadth-first, starting from the first path given to execute and using
 * pendingDirs as a FIFO queue of folders still to read. In each folder it builds PhotoItems for
 * image files that have an EXIF datetime and sorts them by time. It then walks them in order and
 * groups each run of photos whose time gap to the previous photo is under 5100. Every run of two
 * or more photos is sent to the listener through onGroupFound. Photos are grouped only with others
 * from the same folder, because the photo list is rebuilt for each folder. Progress goes out
 * through onProgress, scaled by computeProgress, and a final empty message 4 goes to the
 * activity's scan handler.
 */
package unnamed;

import android.content.Context;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Message;

import com.gmiles.cleaner.R;
import com.gmiles.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.gmiles.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity$ScanCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class DuplicatePhotoScanTask extends AsyncTask {
    /**
     * Must be a DuplicatePhotoActivity$ScanCallback or null, because every use casts it to that
     * type and reaches the activity through its this$0 field.
     */
    public ScanListener listener = null;

    /**
     * photoCount and totalSize count every image file found, including ones skipped later for
     * lacking an EXIF datetime.
     */
    public int photoCount = 0;/*图片个数*/
    public long totalSize = 0;/*总大小*/
    /**
     * Feeds computeProgress: it rises by 1 for every 20 images found in a folder and by 5 for
     * every 5 photos compared in the grouping pass.
     */
    public int scannedCount = 0;/*扫描进度计数*/

    public final Context context;

    public interface ScanListener {
    }


    /**
     * Sent to onGroupFound. The list is handed over as-is, and the scan then starts a new list, so
     * this one is not changed afterwards.
     */
    public static class PhotoGroup {
        public String title;
        public ArrayList<PhotoItem> photos;

        public PhotoGroup(String title, ArrayList<PhotoItem> photos) {
            this.title = title;
            this.photos = photos;
        }

        public ArrayList<PhotoItem> getPhotos() {
            return photos;
        }
    }

    public ArrayList<String> pendingDirs = new ArrayList<>();/*待扫描的文件夹*/

    public DuplicatePhotoScanTask(ScanListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // execute must be called with String arguments. Only the first is used, and if none are
        // given the scan loop is skipped.
        String[] dirs = (String[]) objects;
        if (dirs != null && dirs.length > 0) {
            String dir = dirs[0];
            pendingDirs.add(dir);

            // A cancelled task stops after the folder being read.
            while (pendingDirs.size() > 0 && !isCancelled()) {
                String path = pendingDirs.remove(0);
                File checkF = new File(path);

                // Hidden folders are skipped without reporting, and their subfolders are never
                // queued. A plain file path is still reported, but it adds no photos.
                if (checkF.isDirectory() && checkF.isHidden()) {
                    continue;
                }

                if (listener != null) {
                    // 通知界面当前正在扫描的路径
                    DuplicatePhotoActivity$ScanCallback callback = (DuplicatePhotoActivity$ScanCallback) listener;
                    // The message carries the absolute path of the entry now being read. The
                    // second format argument is always empty.
                    Message message = DuplicatePhotoActivity.getScanHandler(callback.this$0).obtainMessage(1);
                    message.obj = String.format("Scanning\uff1a%1$s %2$s", checkF.getAbsolutePath(), "");
                    DuplicatePhotoActivity.getScanHandler(callback.this$0).sendMessage(message);
                    callback.this$0.runOnUiThread(new ScanStatusRunnable(callback));
                }

                ArrayList<PhotoItem> photos = new ArrayList<>();

                // Counts images in this folder only, so a folder with 19 images never triggers a
                // progress report. With 45 images, reports go out at the 20th and the 40th.
                int tempCount = 0;
                if (checkF.isDirectory()) {
                    File[] files = checkF.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            if (f.isDirectory()) {
                                pendingDirs.add(f.getAbsolutePath());
                            } else {
                                if (ImageFileUtils.isImageFile(f.getName())) {
                                    String time = null;
                                    try {
                                        // If EXIF reading fails, time stays null and the photo is
                                        // counted but left out of grouping.
                                        ExifInterface exif = new ExifInterface(f.getAbsolutePath());
                                        time = exif.getAttribute(ExifInterface.TAG_DATETIME);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    String resolution = null;
                                    try {
                                        ExifInterface exif = new ExifInterface(f.getAbsolutePath());
                                        resolution = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH) + "X" + exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    long size = f.length();
                                    totalSize += size;
                                    photoCount++;
                                    tempCount++;
                                    if (tempCount == 20) {
                                        tempCount = 0;
                                        scannedCount++;

                                        double progress = computeProgress(scannedCount);
                                        if (listener != null) {
                                            ((DuplicatePhotoActivity$ScanCallback)listener).onFileScanned(f.getAbsolutePath() , f.length());
                                            ((DuplicatePhotoActivity$ScanCallback)listener).onProgress(progress);
                                        }
                                    }

                                    if (null != time) {
                                        PhotoItem item = new PhotoItem(f.getAbsolutePath(), time, size, resolution);
                                        photos.add(item);
                                    }

                                }
                            }
                        }
                    }
                }

                Object[] items = photos.toArray();
                // DateComparator sorts by time in ascending order, so neighbours in the array are
                // closest in time.
                Arrays.sort(items, new DateComparator());
                // With fewer than two photos no group can form, so grouping is skipped.
                if (items.length > 1) {
                    PhotoItem firstItem = (PhotoItem) items[0];
                    ArrayList<PhotoItem> tempArray = new ArrayList<>();
                    tempArray.add(firstItem);

                    int tempA = 0;
                    for (int i = 1; i < items.length; i++) {
                        PhotoItem item = (PhotoItem) items[i];

                        if (listener != null) {
                            ((DuplicatePhotoActivity$ScanCallback)listener).onFileScanned(item.getPath() , item.size);
                        }
                        /*计算进度等*/
                        tempA++;

                        // Every fifth compared photo adds 5 to scannedCount, reports progress and
                        // sleeps 1 ms.
                        if (tempA == 5) {
                            tempA = 0;
                            scannedCount += 5;
                            double progress = computeProgress(scannedCount);

                            if (listener != null) {
                                ((DuplicatePhotoActivity$ScanCallback)listener).onProgress(progress);
                            }

                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        //跳过时间为0的图片
                        if (item.time == 0) {
                            // Skipped photos also leave firstItem unchanged, so they neither join
                            // nor break the current run.
                            continue;
                        }

                        //间隔小于5.1秒
                        if (item.time - firstItem.time < 5100) {
                            tempArray.add(item);
                        } else {//超过5.1秒了，可以判定上一组重复图片了
                            if (listener != null && tempArray.size() > 1) {
                                // The title is the photo count, a space, and the localized photos
                                // string, for example "3 photos".
                                PhotoGroup group = new PhotoGroup(tempArray.size() + " " + context.getString(R.string.photos), tempArray);
                                ((DuplicatePhotoActivity$ScanCallback)listener).onGroupFound(group);
                            }
                            tempArray = new ArrayList<>();
                            tempArray.add(item);
                        }

                        firstItem = item;

                    }

                    // Flushes the last run, which the loop closes only when a later photo breaks
                    // it.
                    if (listener != null && tempArray.size() > 1) {
                        PhotoGroup group = new PhotoGroup(tempArray.size() + " " + context.getString(R.string.photos), tempArray);
                        ((DuplicatePhotoActivity$ScanCallback)listener).onGroupFound(group);
                    }

                }
            }
        }

        if (listener != null) {
            // Sent after the loop ends for any reason, including cancellation or no start path, as
            // long as a listener is set.
            DuplicatePhotoActivity.getScanHandler((((DuplicatePhotoActivity$ScanCallback) listener).this$0)).sendEmptyMessage(4);
        }

        return 0L;
    }

    /**
     * 计算当前完成进度
     */
    public final double computeProgress(int scannedCount) {
        // Up to 100 steps, y = 0.02n − 0.0001n², so n = 50 gives y = 0.75 and n = 100 gives y = 1.
        // Beyond 100, y = 0.01n, so 101 gives about 1.01.
        double k = 0.01;
        if (scannedCount <= 100) {
            k = 0.02;
        }

        double y;
        if (scannedCount <= 100) {
            y = k * scannedCount - 0.0001 * scannedCount * scannedCount;
        } else {
            y = k * scannedCount;
        }

        // Maps y onto 0 to 1 with 2·atan(y)/π. y = 1 gives 0.5 and y = 5 gives about 0.874, so
        // progress keeps rising but never reaches 1.
        return (2 * Math.atan(y)) / Math.PI;
    }

    /**
     * Casts both arguments to PhotoItem and compares their time fields, boxed as Long.
     */
    public class DateComparator implements Comparator<Object> {
        @Override
        public int compare(Object item1, Object item2) {
            Long c1 = ((PhotoItem) item1).time;
            Long c2 = ((PhotoItem) item2).time;
            return c1.compareTo(c2);
        }
    }
}
