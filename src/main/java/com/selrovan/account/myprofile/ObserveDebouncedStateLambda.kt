package com.selrovan.account.myprofile

import kotlinx.coroutines.p_2
import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper
import com.evdanor.itb.business.viewmodel.SwitchingFlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveDebouncedStateLambda(
    private val viewModel: ProfileProdViewModel,
) {

    /**
     * Each emitted value is written into uiState as a copy of the current uiStateView value with
     * only isSaveEnabled replaced. All other fields keep their current values.
     */
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    suspend operator fun invoke() {
        SwitchingFlowCollector(
            ViewModelFlowWrapper(p_2(this.viewModel.uiStateView, 24).debounce(250L), 16),
            this.viewModel,
            5,
        ).distinctUntilChanged().collect { saveEnabled ->
            this.viewModel.uiState.value = this.viewModel.uiStateView.value.copy(isSaveEnabled = saveEnabled as Boolean)
        }
    }
}
