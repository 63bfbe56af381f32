package unnamed;

import com.airbnb.lottie.LottieDrawable;

/**
 * A model of animation content that makes its drawable content for a layer.
 */
public interface ContentModel {
    Content toContent(LottieDrawable lottieDrawable, Layer layer);
}
