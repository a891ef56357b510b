/*
 * Holds a serving configuration, a button title and an optional food.
 */
package com.selrovan.compose.widgets

import com.evdanor.itb.common.db.entities.Food

data class ServingSizeSelectData(
    val config: StandardServing,
    val rightBtnTitle: String,
    val food: Food? = null
) {
    val foodName: String get() = food?.name ?: ""
}
