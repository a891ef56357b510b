/*
 * Infix check for whether two food lists share an element, compared with equals.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Food

internal object FoodListsOverlapCheck {

    infix fun List<Food>.containsAny(
        other: List<Food>
    ): Boolean {
        return this.any { other.contains(it) }
    }
}
