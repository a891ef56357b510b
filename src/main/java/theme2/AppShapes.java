package theme2;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;
import androidx.compose.ui.unit.Dp;

/**
 * Small, medium and large Material shapes, with corner radii of 10, 24 and 30 dp.
 */
public abstract class AppShapes {
    public static final Shapes shapes = new Shapes(
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(10)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(30))
    );
}
