/*
 * Renders one lazy-list cell per restaurant. It reads the restaurant at the given index and passes
 * its name and logo to LogoCard. The card's two slot lambdas show RestaurantTotalText and invoke a
 * ViewModelLazyProvider built from the fragment and that restaurant. A 10dp horizontal spacer then
 * separates the card from the next cell.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.home.ViewModelLazyProvider
import com.evdanor.itb.common.entities.Restaurant
import com.selrovan.compose.widgets.LogoCard

/**
 * Lazy list item content showing a restaurant logo card followed by a horizontal spacer.
 */
class RestaurantItemContent2(
    private val items: List<Restaurant>,
    private val fragment: SearchFragment
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The index must lie within items, or List.get throws IndexOutOfBoundsException.
        val restaurant = this.items[index]
        LogoCard(
            restaurant.name,
            restaurant.logo,
            { RestaurantTotalText(restaurant) },
            { ViewModelLazyProvider(22, this.fragment, restaurant)() },
        )
        Spacer(Modifier.width(10.dp))
    }
}
