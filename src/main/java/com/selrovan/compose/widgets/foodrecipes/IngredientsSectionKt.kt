/*
 * Renders a recipe's ingredient card: a localized heading, a per-serving note built from
 * pointsUnit, then a collapsible list of ingredient rows inside a rounded, bordered box. Each row
 * is drawn by ClickableIngredientItem, which gets both callbacks, the item and whether it is the
 * list's final entry. The disabled flag only decides whether one extra modifier is appended to the
 * box.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.roundedBorder
import androidx.media3.datasource.cache.roundedClip
import com.quabetro.spoonacular.hub.widgets.HubLambdaDispatcher
import com.selrovan.compose.R
import com.selrovan.compose.widgets.CollapsibleList
import com.selrovan.compose.widgets.spacerHeight
import app.shadow.thenIf
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
public fun IngredientsSection(
  modifier: Modifier,
  ingredients: List<IngredientItem>,
  onSelected: (IngredientItem) -> Unit = {},
  onNutritionalInfoTapped: () -> Unit,
  disabled: Boolean,
  pointsUnit: String,
) {
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    Text(
        text = stringResource(R.string.ingredients),
        style = AppTypography2.heading3,
        color = MaterialTheme.currentQuabetroColors.primaryTextColor,
    )
    spacerHeight(6.0)
    // No color is passed here, so unlike the heading this note takes its color from the label1
    // style or the surrounding content color; pointsUnit fills the resource's format argument.
    Text(
        style = AppTypography2.label1,
        text = stringResource(R.string.shown_per_serving, pointsUnit),
    )
    spacerHeight(20.0)
    // The last-row flag compares by identity against ingredients.last(), so an instance repeated
    // in the list is flagged at every position where it occurs.
    CollapsibleList(
        items = ingredients,
        // card shape with a 15 corner radius, background fill and a 0.5dp border
        modifier =
            Modifier.roundedClip(15f).background(MaterialTheme.currentQuabetroColors.componentBackground)
                .roundedBorder(
                    15.dp,
                    0.5.dp,
                    MaterialTheme.currentQuabetroColors.selectByTheme(
                        ThemeDefaults.borderGray,
                        ThemeDefaults.lightPrimary,
                    ),
                )
                .thenIf(
                    condition = !disabled,
                    then = { HubLambdaDispatcher(26)(this) as Modifier },
                ),
        maxItems = 5,
        content = { ClickableIngredientItem(onNutritionalInfoTapped, onSelected)(it as IngredientItem, it === ingredients.last()) },
    )
  }
}
