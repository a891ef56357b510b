/*
 * An abstract holder with a single method that returns a Painter.
 */
package kotlinx.coroutines;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class k_2 {
    public abstract Painter a();
}
