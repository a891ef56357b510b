/*
 * Renders a vertical menu of three tappable rows (search, browse recipes, browse restaurants),
 * each an icon beside a label, both tinted with the theme's button-background colour. The
 * composable keeps no state: every tap goes straight to the matching callback, so the caller
 * decides what happens next.
 */
package app.recipes.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.ThemeDefaults

/**
 * The bar's 20 dp padding in the ingredient sheet (`AddIngredientBottomSheet`), which Java cannot write in `Dp`.
 */
fun searchOptionsBarPadding(): Modifier = Modifier.padding(20.dp)

/**
 * The caller's modifier goes only on the outer column, so any padding or width the host sets
 * frames all three rows, while each row sets its own height and width.
 */
@Composable
fun SearchOptionsBar(
    modifier: Modifier,
    onSearchClicked: () -> Unit,
    onBrowseRecipesClicked: () -> Unit,
    onBrowseRestaurantsClicked: () -> Unit,
) {

    // Rows stack from the top and align left, so the three fixed 60 dp rows take 180 dp of height
    // plus whatever padding the modifier adds.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // clickable comes after fillMaxWidth and the 60 dp height, so the whole full-width strip
        // responds to a tap, not just the icon or text.
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .clickable { onSearchClicked() },
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 20 dp icon is tinted with the label's colour, which replaces the drawable's own
            // colours, and spacedBy leaves 20 dp between it and the text.
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = "Search",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(ThemeDefaults.buttonBackground),
            )

            Text(
                text = stringResource(R.string.search_title),
                color = ThemeDefaults.buttonBackground,
                style = AppTypography2.label4,
            )
        }



        // Same layout as the search row; only the icon, label and callback differ.
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .clickable { onBrowseRecipesClicked() },
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_bottom_recipe_on),
                contentDescription = "Search",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(ThemeDefaults.buttonBackground),
            )

            Text(
                text = stringResource(R.string.browse_recipes),
                color = ThemeDefaults.buttonBackground,
                style = AppTypography2.label4,
            )
        }


        // Editing the height or spacing in one row alone would leave the rows uneven.
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .clickable { onBrowseRestaurantsClicked() },
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_restaurant_v2),
                contentDescription = "Search",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(ThemeDefaults.buttonBackground),
            )

            Text(
                text = stringResource(R.string.browse_restaurants),
                color = ThemeDefaults.buttonBackground,
                style = AppTypography2.label4,
            )
        }

    }

}
