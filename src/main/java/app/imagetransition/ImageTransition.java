package app.imagetransition;

import app.imagetarget.ImageViewTarget;

/**
 * The shown implementations return true when they set the image themselves and false when they do
 * nothing.
 */
public interface ImageTransition {
    boolean transition(Object data, ImageViewTarget target);
}
