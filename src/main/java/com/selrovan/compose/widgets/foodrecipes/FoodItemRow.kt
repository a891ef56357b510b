/*
 * Draws one non-recipe ingredient as a horizontal row: a small logo, a name column holding either
 * a points line or a no-data notice, and a servings label on the right. The padding, logo and
 * spacers take their fixed widths first. The two weighted children then share what remains in a
 * 0.7 to 0.3 ratio.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors
import com.selrovan.compose.widgets.ImageWidgets
import com.selrovan.compose.widgets.spacerWidth

@Composable
fun FoodItemRow(modifier: Modifier, item: IngredientItem) {
    Row(
            modifier = modifier
                .padding(horizontal = 10.dp, vertical = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // A null logo URL is passed on as an empty string.
        ImageWidgets.loadCoilImage(
                modifier = Modifier.size(30.dp),
                url = item.logoURL.orEmpty(),
                placeholderRes = R.drawable.img_food_placeholder,
                contentScale = ContentScale.Fit
        )
        spacerWidth(10.0)
        // Takes 70% of the width left after the fixed parts. In a 400dp row, 400 - 20 padding - 30
        // logo - 20 spacers leaves 330dp, so this column gets 231dp and the servings text gets
        // 99dp.
        Column(modifier = Modifier.weight(0.7f)) {
            Text(
                    text = item.name.capitalize(Locale.current),
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.title2,
            )
            // Points and unit are joined with one space, so points "5" with unit "g" shows as "5
            // g". A null points value takes the notice branch instead.
            if (item.points != null) {
                Text(
                        text = item.points + " " + item.pointsUnit,
                        color = ThemeDefaults.darkPrimary,
                        style = AppTypography2.button1
                )
            } else {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                            text = "NO NUTRITIONAL DATA",
                            color = MaterialTheme.currentQuabetroColors.terciaryTextColor,
                            style = AppTypography2.button2
                    )
                    spacerWidth(2.0)
                    Image(painter = painterResource(id = R.drawable.ic_questionmark),
                            contentDescription = "Question mark image",
                            colorFilter = ColorFilter.tint(ThemeDefaults.accentBlue))
                }
            }
        }
        spacerWidth(10.0)
        // End-aligned within its 30% share, so servings line up along the right edge in every row.
        Text(
                text = item.servings,
                modifier = Modifier
                    .weight(0.3f, true)
                    .wrapContentWidth()
                    .fillMaxWidth(),
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                textAlign = TextAlign.End,
                style = AppTypography2.title2,
        )
    }
}
