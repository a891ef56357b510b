/*
 * A base image span created with a null Bitmap that also acts as a QMUI skin-handler span.
 */
package app.span;

import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public abstract class AbstractImageSpan extends ImageSpan implements com.qmuiteam.qmui.skin.IQMUISkinHandlerSpan {
    protected AbstractImageSpan() {
        super((Bitmap) null);
    }
}
