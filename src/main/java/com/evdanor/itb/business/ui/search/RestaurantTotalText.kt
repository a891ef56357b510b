package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.utils.NutritionHelper
import theme2.LocalQuabetroColors
import theme2.AppTypography2
import theme2.ThemeDefaults

/**
 * Shows the restaurant's total as a whole number with an "items" postfix, because decimals are
 * off. The colour follows the palette's light flag.
 */
@Composable
fun RestaurantTotalText(restaurant: Restaurant) {
    Text(
        text = NutritionHelper.formatQuantityWithUnit(restaurant.total.toDouble(), "items", false),
        style = AppTypography2.label2,
        color = if (LocalQuabetroColors.current.isLight) ThemeDefaults.darkPrimary else ThemeDefaults.accentBlue,
        maxLines = 1,
        modifier = Modifier.padding(top = 2.dp),
    )
}
