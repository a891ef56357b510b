/*
 * Replaces the email by copying the view model's current UI state with it.
 */
package com.selrovan.account.myprofile

class SetEmailFunction(private val viewModel: ProfileViewModel) : (String) -> Unit {

    override fun invoke(email: String) {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                email = email)
    }
}
