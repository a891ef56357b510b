/*
 * Replaces the view model's UI state with a copy holding the new username.
 */
package com.selrovan.account.myprofile

class UsernameSetter(

    private val viewModel: ProfileViewModel

) : Function1<String, Unit> {

    override fun invoke(p1: String) {

        viewModel.uiState.value = viewModel.uiState.value.copy(username = p1)

    }

}
