/*
 * Singleton Strategy that also shares one empty RectF, both created at class load.
 */
package geometry;

import android.graphics.RectF;

public final class RectConstants implements Strategy {
    public static final RectF emptyRect;
    public static final RectConstants instance;


    static {
        instance = new RectConstants();
        emptyRect = new RectF();
    }
}
