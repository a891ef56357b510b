/*
 * Four-argument combiner in which caseIndex picks one of five merges: a SearchGroup, a
 * concatenated tracker list, a filter Triple, ExploreMealPlanData, or a Triple of flags. Casts to
 * List check only the list itself, while casts such as d as User throw ClassCastException on a
 * wrong type.
 */
@file:Suppress("UNCHECKED_CAST")

package com.evdanor.itb.business.repository

import com.evdanor.itb.business.ui.mealplan.models.ExploreMealPlanData
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.SearchGroup
import kotlin.jvm.functions.Function4

class ResultZipper(
    @JvmField val caseIndex: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? = when (caseIndex) {
        0 -> SearchGroup().apply {
            suggestGroups = a as List<Nothing>
            mineGroups = b as List<Nothing>
            moreGroups = c as List<Nothing>
            groupCategory = d as List<Nothing>
        }
        1 -> {
            val foodTrackers = a as List<Any?>
            val customFoodTrackers = b as List<Any?>
            val recipeTrackers = c as List<Any?>
            val customRecipeTrackers = d as List<Any?>
            // Keeps the order food, custom food, recipe, custom recipe; for example, [f1] + [] +
            // [r1] + [cr1] gives [f1, r1, cr1].
            foodTrackers + customFoodTrackers + recipeTrackers + customRecipeTrackers
        }
        2 -> {
            val filterGroupList = a as List<FilterGroup>
            val query = b as String
            val lossPlanFilter = c as FilterGroup
            // the user is only required, not read
            d as User

            // get selected filters of every group
            val selectedTopics = arrayListOf<String>()
            // Flattens the tags of the selected filters across all groups, group by group.
            filterGroupList
                .map { group -> group.filters.filter { filter -> filter.isSelected } }
                .forEach { filterList ->
                    selectedTopics.addAll(filterList.map { filter -> filter.tag })
                }

            // get selected loss plans
            val lossPlans = lossPlanFilter.filters
                .filter { filter -> filter.isSelected }.map { filter -> filter.tag }

            // For example, groups with selected tags "a" and "b" and one selected loss plan "p"
            // give (query, [a, b], [p]).
            Triple(query, selectedTopics, lossPlans)
        }
        // The order is b first, then a, then c and d.
        3 -> ExploreMealPlanData(b as List<MealPlan>, a as List<MealPlan>, c as List<MealPlan>, d as List<Nothing>)
        else -> {
            // the meal plan and the map are only required, not read
            a as MealPlan
            b as Map<*, *>
            // The first value is always true; c and d are passed through after their casts.
            Triple(true, c as Boolean, d as Int)
        }
    }
}
