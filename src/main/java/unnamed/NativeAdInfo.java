/*
 * Value holding a native ad's display fields, all set once at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A loaded native ad's content: title, description and image. */
public class NativeAdInfo {
    public final String title;
    public final String description;
    public final Drawable image;

    public NativeAdInfo(String title, String description, Drawable image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }
}
