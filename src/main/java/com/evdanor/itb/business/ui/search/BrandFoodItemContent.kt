package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.entities.BrandFood
import com.selrovan.compose.widgets.LogoCard

class BrandFoodItemContent(
    private val items: List<BrandFood>, // List of items to display
    private val fragment: SearchFragment // Search fragment instance
) {

    // The actual composable function to create UI for the item
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within items or this throws. A null name or logo becomes an empty string
        // on the card.
        val food = items[index]

        // Call LogoCard to display item details
        LogoCard(
            name = food.name ?: "",
            logo = food.logo ?: "",
            subtitle = { BrandFoodDescriptionText(food)(currentComposer, 0) },
            onClick = { BeerBrandFoodAction(fragment, food).invoke() }
        )
        // Adds 10dp of width after every card, including the last one.
        Spacer(modifier = Modifier.width(10.dp))
    }

}
