/*
 * Fades a freshly loaded Drawable in over whatever an ImageView already shows, using a two-layer
 * TransitionDrawable. As a TransitionFactory, though, it returns NoTransition.NONE for every data
 * source, so a transition obtained through transitionFor applies no animation.
 */
package app.imagetransition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.ImageViewTarget;

public final class CrossFadeTransitionFactory implements ImageTransition, TransitionFactory {
    @Override // app.imagetransition.TransitionFactory
    public final ImageTransition transitionFor(DataSource source) {
        return NoTransition.NONE;
    }

    @Override // app.imagetransition.ImageTransition
    public final boolean transition(Object data, ImageViewTarget target) {
        Drawable drawable = (Drawable) data;
        ImageView imageView = (ImageView) target.getView();
        Drawable animatedTarget = imageView.getDrawable();
        // With no current drawable, a fully transparent ColorDrawable serves as the first layer,
        // so the fade still has a start.
        if (animatedTarget == null) {
            animatedTarget = new ColorDrawable(0);
        }
        Drawable[] drawableArr = {animatedTarget, drawable};
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawableArr);
        // With cross-fade off, the old layer stays fully drawn while the new one fades in over it
        // for 300 ms.
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(300);
        imageView.setImageDrawable(transitionDrawable);
        return true;
    }
}
