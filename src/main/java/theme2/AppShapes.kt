package theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Small, medium and large Material shapes, with corner radii of 10, 24 and 30 dp.
 */
object AppShapes {
    val shapes = Shapes(
            RoundedCornerShape(10.dp),
            RoundedCornerShape(24.dp),
            RoundedCornerShape(30.dp)
    )
}
