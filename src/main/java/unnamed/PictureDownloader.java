package unnamed;

import android.content.Context;

/** Fetches images for the image loader. */
public final class PictureDownloader {

    public final Context context;

    public PictureDownloader(Context context) {
        this.context = context;
    }
}
