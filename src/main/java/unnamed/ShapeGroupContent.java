package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a ShapeGroup: its name, hidden flag and the contents its shapes make.
 */
public class ShapeGroupContent implements Content {
    public final String name;
    public final boolean hidden;
    public final List<Content> contents = new ArrayList<>();

    public ShapeGroupContent(LottieDrawable lottieDrawable, Layer layer, ShapeGroup group) {
        this.name = group.name;
        this.hidden = group.hidden;
        for (ContentModel shape : group.shapes) {
            contents.add(shape.toContent(lottieDrawable, layer));
        }
    }
}
