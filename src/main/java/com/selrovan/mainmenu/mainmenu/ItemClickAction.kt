/*
 * Adapts a one-argument item callback into a no-argument function that always passes one fixed
 * main menu item, picked by index.
 */
package com.selrovan.mainmenu.mainmenu

import kotlin.jvm.functions.Function0

class ItemClickAction(
    private val onMainItemClicked: (MainMenuItem) -> Unit,
    private val index: Int,
) : Function0<Unit> {
    /**
     * Indices 0 to 2 send the checks, restaurant and weight items; every other index, negatives
     * included, sends FoodItem.
     */
    override fun invoke() =
        when (index) {
            0 -> {
                onMainItemClicked.invoke(ChecksItem.INSTANCE)
            }

            1 -> {
                onMainItemClicked.invoke(RestaurantItem.INSTANCE)
            }

            2 -> {
                onMainItemClicked.invoke(WeightItem.INSTANCE)
            }

            else -> {
                onMainItemClicked.invoke(FoodItem.INSTANCE)
            }
        }
}
