/*
 * Renders one brand food from a list as a logo card in a lazy list, showing its bites for the
 * current loss plan and sending taps to a snack action on the search fragment.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.db.enums.LossPlan
import com.selrovan.compose.widgets.LogoCard

class FoodDetailScreen
    (
    private val items: List<BrandFood>,
    private val lossPlan: LossPlan,
    private val fragment: SearchFragment,
) {
    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int,
    ) {
        // The index comes from the lazy list and must be within this.items, since List.get throws
        // for an index outside it.
        val brandFood = this.items.get(index)
        val bites =
            brandFood.currentBites(lossPlan)
        val first: Boolean
        // The flag passed to BitesValueText is false only for plans that are not net carbs but are
        // calories-able; e.g. a net-carbs plan gives true whatever its calorie setting.
        if (!lossPlan.isNetCarbs() && lossPlan.isCaloriesAble()) {
            first = false
        } else {
            first = true
        }
        LogoCard(
            name = brandFood.name.orEmpty(),
            logo = brandFood.logo.orEmpty(),
            subtitle = {
                com.evdanor.itb.business.ui.search.BitesValueText(
                    bites,
                    lossPlan,
                    first,
                )
            },
            onClick = {
                SnackBrandFoodAction(
                    fragment,
                    brandFood,
                ).invoke()
            },
        )
        Spacer(modifier = Modifier.width(10.dp))
    }
}
