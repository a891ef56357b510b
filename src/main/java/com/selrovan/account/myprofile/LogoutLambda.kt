/*
 * Calls fetchData on the view model obtained from the supplier, then invokes onLogout once that
 * suspending call returns.
 */
package com.selrovan.account.myprofile

class LogoutLambda(
    private val viewModel: () -> ProfileViewModel,
    private val onLogout: () -> Unit,
) {

    suspend operator fun invoke() {
        viewModel().fetchData()
        onLogout()
    }
}
