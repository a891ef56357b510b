/*
 * Draws a horizontal row of tiles, one for each entry of MealType.ALL_CASES in that order, each
 * showing an icon above a label. The tile equal to selectedMealType gets a gray 1dp outline and
 * gray content, and every other tile uses the dark primary color. Clicking a tile only reports its
 * meal type through onMealTypeClicked. The caller holds the selection and must pass the new value
 * back before the highlight moves.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.entities.MealType
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun MealTypeSelector(modifier: Modifier.Companion, selectedMealType: MealType, onMealTypeClicked: (MealType) -> Unit) {
    // Gives both the icon tint and the label color, so the selected tile's content takes the same
    // gray as its outline.
    val contentColor: @Composable (MealType) -> Color = { mealType ->
        if (selectedMealType == mealType) ThemeDefaults.outlineGray else ThemeDefaults.darkPrimary
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (mealType in MealType.ALL_CASES) {
            // Rounded clip and rounded border helpers, both with a corner size of 10
            val mealTypeSelectorModifier = Modifier
                .padding(
                    end = if (mealType != MealType.SNACK) {
                        // Each tile except SNACK gets a 9dp gap at its end, and SNACK's tile gets
                        // none.
                        9.dp
                    } else {
                        0.dp
                    },
                )
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.currentQuabetroColors.viewBackground)
                .weight(1f, false)
                .height(65.dp)
                .border(
                    1.dp,
                    if (selectedMealType == mealType) {
                        ThemeDefaults.outlineGray
                    } else {
                        // Unselected tiles still draw a 1dp border, in transparent color, so
                        // selection only changes the border color.
                        Color.Transparent
                    },
                    RoundedCornerShape(10.dp),
                )
                .clickable {
                    // Passes this iteration's mealType. Clicking the tile that is already selected
                    // still calls back.
                    onMealTypeClicked(mealType)
                }

            // Tiles are weighted 1f with fill false, so they share the row width evenly but may be
            // narrower than their share. Because clip comes before background, border and
            // clickable, the click ripple is clipped to the rounded corners too.
            Column(
                modifier = mealTypeSelectorModifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The content description reuses the label string, so screen readers announce the
                // same text that is shown below.
                Image(
                    painter = painterResource(mealType.getIcon()),
                    contentDescription = stringResource(mealType.stringId),
                    modifier = Modifier
                        .padding(
                            bottom = 5.dp,
                        )
                        .size(20.dp),
                    colorFilter = ColorFilter.tint(
                        contentColor(mealType),
                    ),
                )
                Text(
                    text = stringResource(mealType.stringId),
                    color = contentColor(mealType),
                    style = AppTypography2.label4,
                )
            }
        }
    }
}
