package com.quabetro.spoonacular.hub.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * Coroutine function that collects a user-derived flag into the saving state, emitting false on errors.
 */
class HubCombinedFlowCollector(
    private val viewModel: ObroRexProdViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An upstream error becomes one final false in saving, and collection then ends instead of
        // throwing.
        // The user's Pro status (ProUserMapper, as the settings' flow wrapper's kind 11 maps it).
        kotlinx.coroutines.flow.flow { viewModel.userProvider.userFlow.collect(ProUserMapper(this)) }
            .catch { emit(false) }
            .collect(viewModel.savingState)
    }
}
