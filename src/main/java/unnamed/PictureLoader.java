package unnamed;

/** The app's image loader: keeps the config it is started with. */
public final class PictureLoader {

    private static final PictureLoader INSTANCE = new PictureLoader();

    public volatile PictureLoaderConfig config;

    public static PictureLoader getInstance() {
        return INSTANCE;
    }

    public void init(PictureLoaderConfig config) {
        this.config = config;
    }
}
