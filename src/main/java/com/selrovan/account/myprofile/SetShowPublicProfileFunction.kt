/*
 * Sets the public profile visibility flag by copying the view model's current UI state.
 */
package com.selrovan.account.myprofile

class SetShowPublicProfileFunction(private val viewModel: ProfileViewModel) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                showPublicProfile = show)
    }
}
