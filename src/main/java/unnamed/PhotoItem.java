/*
 * Holds one photo's path, size and resolution. Its EXIF date string is converted to milliseconds
 * once, at construction.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** One photo found by the duplicate scan: its file, its EXIF date in milliseconds (0 when unreadable), size and resolution. */
public class PhotoItem {
    public final String path;
    public final long time;
    public final long size;
    public final String resolution;

    public PhotoItem(String path, String time, long size, String resolution) {
        this.path = path;
        this.time = toMillis(time);
        this.size = size;
        this.resolution = resolution;
    }

    public String getPath() {
        return path;
    }

    private static long toMillis(String exifDate) {
        try {
            // Colons separate the date parts as EXIF writes them. Locale.US keeps parsing
            // independent of the device language, and the default time zone applies to the result.
            return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(exifDate).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
