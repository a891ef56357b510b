package androidx.media3.datasource.cache

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The rounded-corner modifiers that the app's composables import from this package (written from their callers:
 * `FoodEntryRow`, `ServingSizeSection`, `ZeroBitesEditor`, `RecipeWidgets`). A clip and a border of one radius
 * follow the same rounded outline; a `Float` radius counts in dp.
 */
fun Modifier.roundedClip(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

fun Modifier.roundedClip(radius: Float): Modifier = roundedClip(radius.dp)

fun Modifier.roundedClipModifier(radius: Dp): Modifier = roundedClip(radius)

fun Modifier.roundedBorder(radius: Dp, width: Dp, color: Color): Modifier =
    border(width, color, RoundedCornerShape(radius))

fun Modifier.roundedBorder(cornerRadius: Float, color: Color, width: Dp): Modifier =
    roundedBorder(cornerRadius.dp, width, color)
