package com.quabetro.spoonacular.hub.viewmodels

import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper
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
        ViewModelFlowWrapper(viewModel.userProvider.userFlow, 11)
            .catch { emit(false) }
            .collect(viewModel.saving)
    }
}
