/*
 * Fills a LazyListScope with one item per list entry. It casts the list to restaurants or brand
 * foods by mode and draws each entry with the matching item content. Neither branch passes keys.
 * Both take their content type from NullItemKey through RestaurantContentTypeMapper, so every item
 * gets a null content type.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.Restaurant

// mode 0 fills the restaurants row, any other mode the beers row
class LazyRowBuilder(
    val items: List<Any>,
    val fragment: SearchFragment,
    val mode: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> scope.items(
                count = items.size,
                key = null,
                contentType = RestaurantContentTypeMapper(NullItemKey, items),
                itemContent = { RestaurantItemContent2(items as List<Restaurant>, fragment)(this, it, currentComposer, 0) }
            )
            else -> scope.items(
                count = items.size,
                key = null,
                contentType = RestaurantContentTypeMapper(NullItemKey, items),
                itemContent = { with(BrandFoodItemContent(items as List<BrandFood>, fragment)) { invoke(it) } }
            )
        }
    }
}
