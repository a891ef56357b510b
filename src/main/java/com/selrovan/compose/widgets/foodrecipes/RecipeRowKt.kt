/*
 * Draws one ingredient row from the passed item. A 30dp recipe icon sits on the left. Next to it,
 * a column shows the capitalized name above either a points line or a "no nutritional data"
 * notice. The servings text is aligned to the right edge. The caller's modifier is extended with
 * padding and full width instead of being replaced.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import com.selrovan.compose.widgets.spacerWidth
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

@Composable
fun RecipeItem(
    modifier: Modifier,
    item: IngredientItem
) {
    // The caller's modifier comes first, so padding and fillMaxWidth are added after whatever it
    // already sets. spacedBy puts 10dp between the icon, the column and the servings text.
    Row(modifier = modifier
        .padding(vertical = 8.dp, horizontal = 10.dp)
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_recipe),
            contentDescription = "Recipe icon",
            modifier = Modifier.size(30.dp),
            contentScale = ContentScale.Fit)
        // The column and the servings text split the width left after the 30dp icon and the two
        // 10dp gaps, 70 to 30. For example, a 360dp row minus 20dp padding leaves 340dp, and 340 -
        // 50 = 290dp splits into 203dp and 87dp.
        Column(modifier = Modifier.weight(0.7f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = item.name.capitalize(androidx.compose.ui.text.intl.Locale.current),
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.title2
            )
            // A null points value is the only trigger for the no-data notice. Any non-null value,
            // zero included, is printed with its unit, for example 12 and "kcal" give "12 kcal".
            if (item.points != null) {
                Text(
                    text = "${item.points} ${item.pointsUnit}",
                    color = ThemeDefaults.darkPrimary,
                    style = AppTypography2.button1
                )
            } else {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(
                        text = "NO NUTRITIONAL DATA",
                        color = MaterialTheme.currentQuabetroColors.secondaryTextColor,
                        style = AppTypography2.button2
                    )
                    spacerWidth(2.0)
                    // The question-mark icon has no size modifier, so it takes the drawable's own
                    // size, tinted accent blue.
                    Image(
                        painter = painterResource(id = R.drawable.ic_questionmark),
                        contentDescription = "Question mark image",
                        colorFilter = ColorFilter.tint(ThemeDefaults.accentBlue)
                    )
                }
            }
        }
        // With fill set to true, the text takes its whole 30% share, and TextAlign.End pushes the
        // servings string to the right edge.
        Text(
            text = item.servings,
            modifier = Modifier
                .weight(0.3f, true)
                .wrapContentWidth()
                .fillMaxWidth(),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            textAlign = TextAlign.End,
            style = AppTypography2.title2
        )
    }
}
