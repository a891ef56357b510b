/*
 * Chooses an ImageTransition from the Glide DataSource that supplied an image.
 */
package app.imagetransition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory {
    ImageTransition transitionFor(DataSource source);
}
