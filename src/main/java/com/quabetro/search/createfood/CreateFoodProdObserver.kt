/*
 * Keeps the create-food screen state in step with the user's plan settings. observe suspends for
 * as long as the configured user flow emits. It skips a value equal to the one before it, and for
 * each new value it writes the plan, the decimal flag and isBitesPlan into viewState.
 */
package com.quabetro.search.createfood

import com.evdanor.itb.business.viewmodel.ConfiguredFlow
import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper
import com.evdanor.itb.common.db.enums.MealPlan2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class CreateFoodProdObserver(
    private val viewModel: CreateFoodProdViewModel
) {
    suspend fun observe() {
        ConfiguredFlow(ViewModelFlowWrapper(viewModel.userProvider.userFlow, 6), 3)
            .distinctUntilChanged()
            .collectLatest { @Suppress("UNCHECKED_CAST") PlanStateCollector(viewModel).collect(it as Pair<MealPlan2, Boolean>) }
    }

    // Copies the user's plan and decimal setting into the screen state.
    private class PlanStateCollector(
        private val viewModel: CreateFoodProdViewModel
    ) {
        suspend fun collect(pair: Pair<MealPlan2, Boolean>) {
            val (plan, useDecimals) = pair
            // The new state is copied from stateFlow.value, so every other field of the screen
            // state keeps its current value.
            viewModel.viewState.value = viewModel.stateFlow.value.copy(
                userLossPlan = plan,
                useDecimals = useDecimals,
                isBitesPlan = plan.isBitesPlan()
            )
        }
    }
}
