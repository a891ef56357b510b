/*
 * Callbacks for a drawable being attached, removed or invalidated; every method defaults to a
 * no-op.
 */
package drawable;

import android.graphics.drawable.Drawable;

public interface DrawableListener {

    default void onDrawableAttached(Drawable drawable) {
    }

    default void onDrawableRemoved(Drawable drawable) {
    }

    default void onDrawableInvalidated(Drawable drawable) {
    }
}
