/*
 * Describes a named, possibly hidden group of child content models, and turns it into a
 * ShapeGroupContent bound to a drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup
implements ContentModel {
    public final List<ContentModel> shapes;
    public final String name;
    public final boolean hidden;

    public ShapeGroup(String name, List<ContentModel> shapes, boolean hidden) {
        this.name = name;
        // The caller's list is kept as is, not copied.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Every call builds a new ShapeGroupContent.
        return new ShapeGroupContent(lottieDrawable, baseLayer, this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ShapeGroup{name='");
        stringBuilder.append(this.name);
        stringBuilder.append("' Shapes: ");
        // Printing each child through Arrays.toString gives, for example, ShapeGroup{name='g'
        // Shapes: [a, b]}, and a null name prints as null.
        stringBuilder.append(Arrays.toString(this.shapes.toArray()));
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
