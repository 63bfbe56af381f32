/*
 * Turns a Lottie shape group into Content. Each shape model is converted once at construction for
 * the given drawable and layer, and the name and hidden flag are copied. Nothing is rebuilt later,
 * so changes made to the group afterwards are not seen.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a ShapeGroup: its name, hidden flag and the contents its shapes make.
 */
public class ShapeGroupContent implements Content {
    public final String name;
    public final boolean hidden;
    public final List<Content> contents = new ArrayList<>();

    public ShapeGroupContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeGroup group) {
        this.name = group.name;
        this.hidden = group.hidden;
        // Shape order is kept, so contents index i matches shapes index i.
        for (ContentModel shape : group.shapes) {
            contents.add(shape.toContent(lottieDrawable, layer));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /** The group's contents come from its shapes alone; the contents around it are not kept. */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
