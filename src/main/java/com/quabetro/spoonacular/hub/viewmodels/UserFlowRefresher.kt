/*
 * Reruns the view model's plan-settings handler each time the wrapped user flow yields a value
 * unequal to the previous one.
 */
package com.quabetro.spoonacular.hub.viewmodels

import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper
import com.evdanor.itb.business.viewmodel.ConfiguredFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Coroutine function that refreshes user-dependent flows.
 */
class UserFlowRefresher(
    private val viewModel: ObroRexProdViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged drops repeats, so an unchanged user never triggers a refresh.
        ViewModelFlowWrapper(
            ConfiguredFlow(ViewModelFlowWrapper(viewModel.userProvider.userFlow, 12), 10)
                .distinctUntilChanged(),
            16,
        ).collectLatest {
            // collectLatest cancels a still-running call when a newer value arrives.
            viewModel.onPlanSettingsChanged()
        }
    }
}
