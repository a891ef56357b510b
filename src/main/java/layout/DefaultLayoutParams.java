/*
 * Layout helper whose constructor sets the range to -1, -1, the aspect ratio to NaN and the span
 * size to zero.
 */
package layout;

import android.graphics.Rect;

import java.util.LinkedList;

public class DefaultLayoutParams extends ExtendedLayoutParams {
    public DefaultLayoutParams() {
        setRange(-1, -1);
        new LinkedList<>();
        new Rect();
        aspectRatio = Float.NaN;
        spanSize = 0;
    }
}
