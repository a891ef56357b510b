/*
 * Contract for applying a loaded image to an ImageViewTarget with an animation.
 */
package app.imagetransition;

import com.bumptech.glide.request.target.ImageViewTarget;

public interface ImageTransition {
    boolean transition(Object data, ImageViewTarget target);
}
