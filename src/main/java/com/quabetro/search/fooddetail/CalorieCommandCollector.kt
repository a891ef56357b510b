/*
 * Keeps the food detail UI state's pro flag, loss plan and decimal setting in step with the
 * current user. Null users are dropped, each user is mapped to a settings triple, and each new
 * triple is copied into mutableUiState.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

internal class CalorieCommandCollector(
    private val viewModel: FoodDetailProdViewModel
) {
    suspend fun collect() {
        val users = viewModel.userProvider.userFlow
        val nonNullUsers = flow<User> { users.collect(NonNullUserFilter(this)) }
        // distinctUntilChanged compares triples by value, so a user update that leaves all three
        // settings unchanged writes no new state.
        flow<Triple<Boolean, MealPlan, Boolean>> { nonNullUsers.collect(UserSettingsFlowMapper(this)) }
            .distinctUntilChanged()
            .catch {
                // Fall back to non-pro Calorie Command settings when the user flow fails
                emit(Triple(false, MealPlan.CALORIE_COMMAND, false))
            }
            .collect { (isPro, userLossPlan, useDecimals) ->
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                    isPro = isPro,
                    userLossPlan = userLossPlan,
                    useDecimals = useDecimals
                )
            }
    }
}
