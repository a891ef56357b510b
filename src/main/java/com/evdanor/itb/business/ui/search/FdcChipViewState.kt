package com.evdanor.itb.business.ui.search

import com.evdanor.itb.common.db.entities.Food

/** One food row of a brand's or a restaurant's list; rows are keyed by the food's id. */
data class FdcChipViewState(val food: Food) {
    val id: String get() = food.id
}
