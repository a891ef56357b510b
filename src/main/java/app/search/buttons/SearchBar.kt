/*
 * Draws a pill-shaped, tappable search row that only displays the current query and reports taps;
 * it does not take text input itself. The caller owns the query string and whatever happens on
 * onSearchClicked. The row shows a placeholder string resource whenever that query is empty.
 */
package app.search.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.quabetro.search.R.string
import com.selrovan.compose.R.drawable
import theme2.ThemeDefaults.accentBlue
import theme2.currentQuabetroColors
import theme2.AppTypography2.label1
import theme2.ThemeDefaults.lightPrimary
import theme2.ThemeDefaults.outlineGray

@Composable
fun SearchBar(
        modifier: Modifier,
        searchValue: String,
        onSearchClicked: () -> Unit,
) {
        val colors = MaterialTheme.currentQuabetroColors

        // Clip comes before background and clickable, so both the fill and the touch ripple follow
        // the rounded shape. A 25dp radius on a 50dp height gives fully round ends. The whole row
        // is the touch target, so tapping the icon or the text fires the same callback.
        Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                modifier = modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .background(colors.componentContrastColor)
                        .clickable { onSearchClicked() },
        ) {
                // The tint replaces the drawable's own colours with outlineGray, so the icon shows
                // gray whatever colour the resource draws in.
                Image(
                        painter = painterResource(id = drawable.ic_search_blue),
                        contentDescription = "Search Icon",
                        modifier = Modifier.padding(start = 10.dp),
                        colorFilter = ColorFilter.tint(outlineGray),
                )

                // Only an exactly empty string falls back to the placeholder; a query made only of
                // spaces is shown as it is.
                Text(
                        text = if (searchValue.isEmpty()) stringResource(string.search_for_food_or_restaurants_placeholder) else searchValue,
                        modifier = Modifier.padding(end = 10.dp),
                        color = MaterialTheme.currentQuabetroColors.selectByTheme(accentBlue, lightPrimary),
                        style = label1,
                )
        }
}
