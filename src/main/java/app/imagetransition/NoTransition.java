/*
 * Holds shared singletons: a transition that does nothing and a cross-fade instance.
 */
package app.imagetransition;

import com.bumptech.glide.request.target.ImageViewTarget;

public final class NoTransition implements ImageTransition {
    public static final NoTransition NONE = new NoTransition();
    public static final CrossFadeTransitionFactory CROSS_FADE = new CrossFadeTransitionFactory();

    @Override // app.imagetransition.ImageTransition
    public final boolean transition(Object obj, ImageViewTarget target) {
        // Returns false, unlike the cross-fade, and leaves the target untouched.
        return false;
    }
}
