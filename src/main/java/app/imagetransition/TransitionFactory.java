package app.imagetransition;

import app.imagesource.ImageSource;

/**
 * Chooses the transition to use for an image from its source.
 */
public interface TransitionFactory {
    ImageTransition transitionFor(ImageSource source);
}
