/*
 * Shows the brand-food search screen for a SeeAllBrandFoodFragment. It reads the loading flag, the
 * bites range and the search state from the fragment's view model as Compose state, and takes
 * foods, selection, groups and changed foods from the State objects passed in. A filter header is
 * always drawn first. Below it the screen shows a spinner while loading, or the grouped list when
 * there are groups and the user has a loss plan, or otherwise the empty result.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.common.db.entities.Food

class SearchBrandFoodContent(
    private val fragment: SeeAllBrandFoodFragment,
    private val foodsState: State<List<Food>>,
    private val selectedFoodsState: State<Set<Food>>,
    private val groupedFoodsState: State<Map<String, List<Food>>>,
    private val mutatedFoodsState: State<List<Food>>
) {
     
    @Composable
    operator fun invoke() {
        // collectAsState subscribes to the view-model flow, so this composable redraws whenever
        // isLoading, bitesRange or searchState emits a new value.
        val isLoading by fragment.getViewModel().isLoading.collectAsState()
        val currentRange by fragment.getViewModel().bitesRange.collectAsState()
        // searchState stays a State object rather than a delegated value because it is handed to
        // the selection and click callbacks below, which read it later.
        val searchState = fragment.getViewModel().searchState.collectAsState()

        // Top-level column container
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header sits outside the branches, so it stays visible during loading and when
            // there are no results.
            fragment.FoodFilterHeader(
                foodsState.value,
                selectedFoodsState.value,
                currentRange
            )

            // Loading wins over everything else: the spinner shows even if groupedFoodsState
            // already holds groups.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(10.dp))
            } else if (groupedFoodsState.value.isNotEmpty()) {
                val groupedFoods = groupedFoodsState.value

                // If the user or their loss plan is null, nothing is drawn below the header:
                // neither the list nor the empty result.
                val lossPlan = fragment.getViewModel().user?.lossPlan
                if (lossPlan != null) {
                    val currentUser = fragment.getViewModel().user
                    if (currentUser != null) {
                        val safeMutatedFoods = mutatedFoodsState.value

                        fragment.GroupedFoodList(
                            groupedFoods,
                            lossPlan,
                            currentUser.isUseDecimals,
                            safeMutatedFoods,
                            FoodSelectionCallback(fragment, 10, searchState, mutatedFoodsState),
                            SearchFoodClickHandler(fragment, searchState, 0)
                        )
                    }
                }
            } else {
                // Reached only when not loading and the grouped map is empty, even if foodsState
                // itself still holds foods.
                fragment.EmptyResult()
            }
        }
    }
}
