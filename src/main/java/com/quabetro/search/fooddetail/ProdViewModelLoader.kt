package com.quabetro.search.fooddetail

import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper
import com.evdanor.itb.business.viewmodel.SwitchingFlowCollector
import com.evdanor.itb.common.db.enums.MealPlan2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import foodmodel.FoodHolder

/**
 * Follows the user's loss plan together with a flag taken from the user,
 * and stores the value derived from both in the UI state.
 */
suspend fun FoodDetailProdViewModel.collectLossPlan() {
	val lossPlanFlow = ViewModelFlowWrapper(userProvider.userFlow, 8)
	val userFlagFlow = ViewModelFlowWrapper(userProvider.userFlow, 9)
	// Pairs are deduplicated, so the UI state is copied only when the plan or the flag changes.
	val lossPlanPairs = combine(lossPlanFlow, userFlagFlow) { lossPlan, flag ->
		Pair(lossPlan as MealPlan2, flag as Boolean)
	}.distinctUntilChanged()

	// A newer pair cancels an unfinished update, and each update copies the current state with
	// only the food's holder (its plan and flag) replaced.
	SwitchingFlowCollector(lossPlanPairs, this, 3).collectLatest { lossPlanSettings ->
		mutableUiState.value = mutableUiState.value.copy(foodModel = lossPlanSettings as FoodHolder)
	}
}
