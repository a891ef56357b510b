/*
 * Draws a pill-shaped, transparent button that toggles edit mode. Its border switches between
 * lightPrimary and outlineGray based on `selected`, and SelectLabel renders its content. A click
 * only forwards to onEditModeToggled, so the caller owns the selected state and passes it back in.
 */
package app.search.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.ThemeDefaults.buttonElevation
import theme2.ThemeDefaults.lightPrimary
import theme2.ThemeDefaults.outlineGray

/**
 * The label defaults to the unselect string resource, and SelectLabel shows it only while
 * `selected` is true.
 */
@Composable
internal fun ShowEditToggle(
    label : String = stringResource(R.string.unselect),
    selected : Boolean,
    onEditModeToggled : () -> Unit
) {
    // defaultMinSize lets the button grow past 30 dp but not shrink below it. The 15 dp corner
    // radius is half that height, so the ends are fully rounded at the minimum size.
    Button(
        onClick = onEditModeToggled,
        modifier = Modifier.defaultMinSize(minHeight = 30.dp),
        elevation = buttonElevation(),
        shape = RoundedCornerShape(15.dp),
        border = BorderStroke(1.dp, if (selected) lightPrimary else outlineGray),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        content = { SelectLabel(selected, label) }
    )
}
