/*
 * Returns false for every partial image, so ImageDecoder aborts the decode instead of returning
 * incomplete output.
 */
package image;

import android.graphics.ImageDecoder;

public class PartialImageListener implements ImageDecoder.OnPartialImageListener {

    public PartialImageListener(HeaderDecodedListener headerDecodedListener) {
    }

    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
