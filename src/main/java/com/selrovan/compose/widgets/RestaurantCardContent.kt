package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import com.evdanor.itb.common.entities.Restaurant

@Composable
private fun RestaurantCardContent(
    restaurant: Restaurant,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Passes every argument unchanged and in the same order to QuabetroWidgets.RestaurantListItem.
    RestaurantListItem(restaurant, isSelected, isEnabled, onClick)
}
