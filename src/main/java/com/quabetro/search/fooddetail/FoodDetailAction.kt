/*
 * Runs one of three food detail actions chosen by id when invoked: 0 calls logOutFragment on the
 * fragment, 1 opens the edit screen for the loaded food, and any other id shows the upgrade screen
 * highlighting macros and calories.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.business.ui.search.CreateFoodNavigator
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragmentFactory
import navigation.logOutFragment
import navigation.show as startFragment

class FoodDetailAction(val fragment: FoodDetailFragment, val id: Int) : Function0<Unit> {

    override fun invoke() {
		when (id) {
			0 -> {
				fragment.searchViewModel as CreateFoodNavigator
				fragment.logOutFragment()
			}
			1 -> {
				// Nothing happens while the view model holds no food; otherwise the edit screen
				// gets the meal type from the current UI state and the fragment's flow.
				val food = fragment.viewModel.food
				if (food != null) {
					val navigator = fragment.searchViewModel
					val foodType = fragment.viewModel.uiState.value.trackMealType
					val searchFlow = fragment.flow
					(navigator as CreateFoodNavigator).openEditFood(fragment, food, foodType, searchFlow)
				}
			}
			else -> {
				fragment.searchViewModel as CreateFoodNavigator
				val displayMode = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.MACROS_CALORIES)
				fragment.startFragment(
					UpgradeProFragmentFactory.createWithDisplayMode("Add - Food - Macros", displayMode)
				)
			}
		}
	}
}
