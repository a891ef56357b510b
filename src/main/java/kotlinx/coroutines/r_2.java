/*
 * Supplies a Drawable through r(), which always returns null.
 */
package kotlinx.coroutines;

import android.graphics.drawable.Drawable;

public final class r_2 implements n.g_2 {
    @Override  // n.g_2
    public final Drawable r() {
        return null;
    }
}
