/*
 * A callback that ignores its argument except for a type cast chosen by index. The companion holds
 * one shared instance for each index in use.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe

class NoOpConsumer(
    private val index: Int
) : (Any?) -> Unit {
    companion object {
        val NO_OP_FOOD_0 = NoOpConsumer(0)
        val NO_OP_FOOD_1 = NoOpConsumer(1)
        val NO_OP_RECIPE_2 = NoOpConsumer(2)
        val NO_OP_FOOD_3 = NoOpConsumer(3)
        val NO_OP_FOOD_4 = NoOpConsumer(4)
    }

    override fun invoke(p0: Any?) {
        // Index 2 expects a Recipe and every other index expects a Food, so an argument of the
        // wrong type, or null, makes the cast throw.
        when (index) {
            0 -> (p0 as Food)
            1 -> (p0 as Food)
            2 -> (p0 as Recipe)
            3 -> (p0 as Food)
            else -> (p0 as Food)
        }
    }
}
