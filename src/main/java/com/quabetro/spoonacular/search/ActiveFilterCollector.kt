/*
 * Derives which filter categories have a selection and writes them to viewModel._filters.
 * collect() first writes a list built from the current values, then nests combine calls: dish
 * pairs with allergy, diet pairs with cuisine, and FilterCombiner turns both pairs into the
 * category list written on each emission.
 */
package com.quabetro.spoonacular.search

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Keeps viewModel._filters listing exactly the filter categories that have at least one
 * selected item.
 */
internal class ActiveFilterCollector(
    private val viewModel: SearchProdViewModel,
) {

    /**
     * The caller stays suspended for as long as the combined flow keeps emitting, and each write
     * replaces _filters whole rather than merging.
     */
    suspend fun collect() {
        // Seed the active filters from the current selections, then keep them in sync with later changes.
        val dishActive =
            viewModel.dish.value.any { it.isSelected }.let { if (it) FilterOption.DISHES else null }
        val allergyActive =
            viewModel.allergy.value.any { it.isSelected }.let { if (it) FilterOption.ALLERGY else null }
        val cuisineActive =
            viewModel.cuisine.value.any { it.isSelected }.let { if (it) FilterOption.CUISINE else null }
        val dietaryActive =
            viewModel.diet.value.any { it.isSelected }.let { if (it) FilterOption.DIETARY else null }

        // Order is dishes, allergy, dietary, cuisine, the same as FilterCombiner's. For example, a
        // selected dish and diet gives [DISHES, DIETARY].
        viewModel._filters.value = listOfNotNull(dishActive, allergyActive, dietaryActive, cuisineActive)

        // The outer combine waits until both inner pairs exist, and each inner one waits until
        // both its flows have emitted. After that, a change to any of the four lists recomputes
        // the whole list.
        combine(
            combine(
                viewModel.dish,
                viewModel.allergy,
                ListPairCombiner()::invoke
            ),
            combine(
                viewModel.diet,
                viewModel.cuisine,
                ListPairMapper()::invoke
            ),
            FilterCombiner()::invoke
        ).collect {
            viewModel._filters.value = it
        }
    }

    class ListPairCombiner : Function2<List<FilterItem>, List<FilterItem>, Pair<List<FilterItem>, List<FilterItem>>> {
        override fun invoke(
            dishes: List<FilterItem>,
            allergies: List<FilterItem>
        ): Pair<List<FilterItem>, List<FilterItem>> = dishes to allergies
    }

    class ListPairMapper : Function2<List<FilterItem>, List<FilterItem>, Pair<List<FilterItem>, List<FilterItem>>> {
        override fun invoke(
            diets: List<FilterItem>,
            cuisines: List<FilterItem>
        ): Pair<List<FilterItem>, List<FilterItem>> = diets to cuisines
    }

    /**
     * A category is listed only if some item in its list has isSelected set, so an empty list adds
     * nothing.
     */
    class FilterCombiner : Function2<Pair<List<FilterItem>, List<FilterItem>>, Pair<List<FilterItem>, List<FilterItem>>, List<FilterOption>> {
        override fun invoke(
            firstPair: Pair<List<FilterItem>, List<FilterItem>>,
            secondPair: Pair<List<FilterItem>, List<FilterItem>>
        ): List<FilterOption> {
            val (dishes, allergies) = firstPair
            val (diets, cuisines) = secondPair

            val dishActive = dishes.any { it.isSelected }.let { if (it) FilterOption.DISHES else null }
            val allergyActive = allergies.any { it.isSelected }.let { if (it) FilterOption.ALLERGY else null }
            val dietaryActive = diets.any { it.isSelected }.let { if (it) FilterOption.DIETARY else null }
            val cuisineActive = cuisines.any { it.isSelected }.let { if (it) FilterOption.CUISINE else null }

            // listOfNotNull drops inactive categories, so with nothing selected the result is an
            // empty list.
            return listOfNotNull(dishActive, allergyActive, dietaryActive, cuisineActive)
        }
    }

}
