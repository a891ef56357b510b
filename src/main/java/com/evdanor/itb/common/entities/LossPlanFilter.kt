/*
 * Turns loss plans into a recipe filter labelled by plan descriptions; getTag returns the value of
 * the plan at that same position.
 */
package com.evdanor.itb.common.entities

import com.evdanor.itb.common.db.enums.LossPlan
import kotlinx.parcelize.Parcelize

@Parcelize
class LossPlanFilter(
    private val plans: List<LossPlan> = LossPlan.values().toList()
) : RecipeFilter(
    "Weight Loss Plan",
    true,
    plans.map { it.description() }.toMutableList()
) {

    override fun getTag(position: Int): String {
        return plans[position].value.toString()
    }
}
