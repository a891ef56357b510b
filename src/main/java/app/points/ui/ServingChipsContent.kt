/*
 * Emits serving-unit chips into an enclosing FlowRow. Units come from the state, resolved with the
 * context's resources. Each unit is compared case-insensitively with the current serving size, so
 * "Cup" matches "cup". It then gets a button whose container colour marks the selection and whose
 * click action carries that unit.
 */
package app.points.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import theme2.LocalQuabetroColors

/** One chip per serving unit; the unit matching the current serving size is highlighted. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ServingChipsContent(state: ServingState) {
    // The resources are needed by `getServingUnits`.
    val res = LocalContext.current.resources

    state.getServingUnits(res).forEach { unit ->
        val selected = unit.equals(state.getServingInfo().servingSize, ignoreCase = true)
        // The fixed 25dp height sets the chip height, and 2dp of horizontal padding separates
        // neighbouring chips.
        val chipModifier = Modifier
            .defaultMinSize(minHeight = 20.dp)
            .height(25.dp)
            .padding(horizontal = 2.dp)
        // Only the container colour replaces the defaults; all content colours stay at the library
        // defaults.
        val colors = ButtonDefaults.buttonColors().copy(
            containerColor = if (selected) {
                LocalQuabetroColors.current
                    .buttons.primaryBackgroundColor
            } else {
                LocalQuabetroColors.current
                    .viewBackground
            },
        )
        // With 5dp top and bottom inside a 25dp chip, 15dp of height is left for the label.
        val padding = PaddingValues(horizontal = 10.dp, vertical = 5.dp)
        // Built per unit with the state and that unit.
        Button(
            onClick = ServingUnitAction(state, unit, 0),
            modifier = chipModifier,
            colors = colors,
            contentPadding = padding,
        ) {
            // The label also receives the selection flag.
            ButtonLabel(unit, selected)
        }
    }
}
