/*
 * True when superset holds every food in subset; an empty subset gives true.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.Food

class FoodSubsetCheck {
    suspend operator fun invoke(subset: List<Food>, superset: List<Food>) =
        superset.containsAll(subset)
}
