/*
 * Composes one row of a lazy restaurant list. Given the row index, it takes that restaurant from
 * items, draws it with first and last flags, and sends clicks to onClick with that restaurant.
 * Change flags decide whether the row can be skipped.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.evdanor.itb.common.entities.Restaurant
import com.selrovan.compose.widgets.RestaurantListItem
import kotlin.jvm.functions.Function1

class RestaurantItemContent(
    private val items: List<Restaurant>,
    private val restaurants: List<Restaurant>,
    private val onClick: Function1<Restaurant, Unit>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Collects which arguments changed so the item can skip recomposition
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // For index, the 0x30 bits work the same way: 32 is added if the index changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The row is skipped only when dirty masked with 0x93 equals 146 and the composer is
        // skipping. For example, unchanged scope and index plus 128 from changed give 2|16|128 =
        // 146.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            // Index 0 marks the first row. The last-row flag compares index with
            // restaurants.lastIndex, while the row itself is read from items.
            val restaurant = items.get(index) as Restaurant
            composer.startReplaceGroup(1103529774)
            RestaurantListItem(
                restaurant,
                index == 0,
                index == restaurants.lastIndex,
                { onClick(restaurant) },
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
