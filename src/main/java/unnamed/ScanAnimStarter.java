/*
 * Loads the rotate animation resource into the view's rotateAnimation field, gives it a linear
 * interpolator so it turns at a constant speed, and starts it on the image view with id iv.
 */
package unnamed;

import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.image.scanner.R;
import com.image.scanner.view.ScanAdTipView;

public final class ScanAnimStarter implements Runnable {
    public final ScanAdTipView scanTipView;

    public ScanAnimStarter(ScanAdTipView scanAdTipView) {
        this.scanTipView = scanAdTipView;
    }

    @Override
    public final void run() {
        ScanAdTipView view = this.scanTipView;
        // The cast needs R.anim.rotate_anim to define a rotate animation, otherwise a
        // ClassCastException is thrown.
        view.rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(view.getContext(), R.anim.rotate_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        RotateAnimation animation = view.rotateAnimation;
        // The interpolator is set only on an animation that loaded, which avoids a null
        // dereference.
        if (animation != null) {
            animation.setInterpolator(interpolator);
        }
        if (view.rotateAnimation != null) {
            ((ImageView) view.findCachedViewById(R.id.iv)).startAnimation(view.rotateAnimation);
        } else {
            int iv = R.id.iv;
            ((ImageView) view.findCachedViewById(iv)).setAnimation(view.rotateAnimation);
            ((ImageView) view.findCachedViewById(iv)).startAnimation(view.rotateAnimation);
        }
    }
}
