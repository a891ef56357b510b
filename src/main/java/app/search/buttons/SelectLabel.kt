/*
 * Renders the uppercase caption shown inside ShowEditToggle. It uses the caller's label when
 * selected and the select string resource otherwise.
 */
package app.search.buttons

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.ThemeDefaults.lightPrimary
import theme2.ThemeDefaults.outlineGray

@Composable
internal fun SelectLabel(selected : Boolean, label : String) {
    // Uppercasing uses the current locale, so the result follows that locale's case rules.
    val text =
        if (selected)
            label.toUpperCase(Locale.current)
        else
            stringResource(R.string.select).toUpperCase(Locale.current)

    // The color mirrors the border choice in ShowEditToggle: lightPrimary when selected,
    // outlineGray otherwise.
    Text(
        text = text,
        modifier = Modifier,
        color = if (selected) lightPrimary else outlineGray,
        style = AppTypography2.button2
    )

}
