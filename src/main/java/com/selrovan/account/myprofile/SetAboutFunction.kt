/*
 * Replaces the about text by copying the view model's current UI state.
 */
package com.selrovan.account.myprofile

class SetAboutFunction(private val viewModel: ProfileViewModel) : (String) -> Unit {

    override fun invoke(about: String) {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                about = about)
    }
}
