package com.selrovan.account.myprofile

import kotlinx.coroutines.p_2
import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper
import com.evdanor.itb.business.viewmodel.SwitchingFlowCollector
import kotlinx.coroutines.flow.k_2

class ObserveDebouncedStateLambda(
    private val viewModel: ProfileProdViewModel,
) {

    /**
     * Each emitted value is written into uiState as a copy of the current uiStateView value with
     * only saveEnabled replaced. All other fields keep their current values.
     */
    suspend operator fun invoke() {
        k_2.i(
            k_2.k(
                SwitchingFlowCollector(
                    ViewModelFlowWrapper(k_2.j(p_2(this.viewModel.uiStateView, 24), 250L), 16),
                    this.viewModel,
                    5,
                ),
            ),
        ) { saveEnabled ->
            this.viewModel.uiState.value = this.viewModel.uiStateView.value.copy(saveEnabled = saveEnabled)
        }
    }
}
