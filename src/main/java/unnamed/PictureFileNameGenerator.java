package unnamed;

/** Names cached image files. */
public final class PictureFileNameGenerator {
}
