package unnamed;

import android.content.Context;

/** The image loader's settings: its disk cache and downloader. */
public final class PictureLoaderConfig {

    public final Context context;
    public final UnlimitedPictureDiskCache diskCache;
    public final PictureDownloader downloader;

    private PictureLoaderConfig(Builder builder) {
        context = builder.context;
        diskCache = builder.diskCache;
        downloader = builder.downloader;
    }

    public static final class Builder {
        public final Context context;
        public PictureFileNameGenerator fileNameGenerator;
        public UnlimitedPictureDiskCache diskCache;
        public PictureDownloader downloader;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public PictureLoaderConfig build() {
            return new PictureLoaderConfig(this);
        }
    }
}
